package com.dranorex.activity;

import android.view.View;

class ExploreSearchShortcutListener implements View.OnClickListener {
    final ExploreActivity activity;

    ExploreSearchShortcutListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same target as ExploreSearchClickListener: SearchActivity, opened without extras.
        activity.openActivity(SearchActivity.class);
    }
}
