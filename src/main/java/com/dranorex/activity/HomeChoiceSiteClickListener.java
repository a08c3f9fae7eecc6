/*
 * Click listener that opens ChoiceSiteActivity from the home activity's context, whichever view
 * was clicked.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class HomeChoiceSiteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context,
                ChoiceSiteActivity.class));
    }

    HomeChoiceSiteClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;
}
