/*
 * A click on the attached view opens SearchActivity through the explore activity's openActivity
 * helper, with no extras set here.
 */
package com.dranorex.activity;

import android.view.View;

class ExploreSearchClickListener implements View.OnClickListener {
    final ExploreActivity activity;

    ExploreSearchClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(SearchActivity.class);
    }
}
