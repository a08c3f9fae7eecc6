/*
 * Stops the main fragment's refresh spinner on every message it receives, whatever the message's
 * what value or contents.
 */
package com.dranorex.activity;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler{
    final MainFragment fragment;

    RefreshHandler(MainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.refreshLayout.setRefreshing(false);
    }
}
