/*
 * Opens SearchActivity from the explore screen with the SHOW_KEYBOARD extra set to false, whereas
 * ExploreSearchClickListener goes through openActivity.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {
    final ExploreActivity activity;

    OpenSearchClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SearchActivity.class);
        intent.putExtra("SHOW_KEYBOARD", false);
        activity.startActivity(intent);
    }
}
