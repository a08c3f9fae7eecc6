/*
 * Click listener that starts ExploreActivity from the home activity's context, whichever view was
 * clicked.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class HomeExploreClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, ExploreActivity.class));
    }

    HomeExploreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;
}
