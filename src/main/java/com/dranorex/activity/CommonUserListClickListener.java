/*
 * Opens the common-user list through IntentNavigator, using the context of the MainFragment that
 * created this listener.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

/**
 * Opens the common-user list with an empty intent, so no extras are passed.
 */
class CommonUserListClickListener implements View.OnClickListener{
    /**
     * Only the fragment's context is read, and only at click time.
     */
    final MainFragment fragment;

    CommonUserListClickListener(MainFragment fragment){
        this.fragment = fragment;

    }
    @Override
    public void onClick(View v) {
        IntentNavigator.openCommonUserList(fragment.context, new Intent());
    }
}
