/*
 * Sends the main fragment's user to the great-user list through IntentNavigator, using the
 * fragment's context.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

/**
 * Opens the great-user list with an empty intent, so no extras are passed.
 */
class GreatUserListClickListener implements View.OnClickListener{
    /**
     * Only context is read from it.
     */
    final MainFragment fragment;

    GreatUserListClickListener(MainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        IntentNavigator.openGreatUserList(fragment.context, new Intent());
    }
}
