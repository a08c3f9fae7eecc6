/*
 * Click listener for the explore screen whose onClick body is empty, so a click on its view starts
 * no action.
 */
package com.dranorex.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ExploreActivity activity;

    EmptyClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
