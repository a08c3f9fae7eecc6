/*
 * Click listener that sends every click to the held activity's onBackClicked, whichever view fired
 * it.
 */
package com.dranorex.base;

import android.view.View;

class ActivityBackClickListener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    ActivityBackClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked();
    }
}
