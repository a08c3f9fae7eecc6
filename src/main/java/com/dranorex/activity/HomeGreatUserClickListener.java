/*
 * Home screen button that opens the great-user list with an empty intent, using HomeActivity's
 * context.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

class HomeGreatUserClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        IntentNavigator.openGreatUserList(activity.context, new Intent());
    }

    HomeGreatUserClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only context is read from it.
     */
    final HomeActivity activity;
}
