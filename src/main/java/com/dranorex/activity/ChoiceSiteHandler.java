/*
 * Handles messages for ChoiceSiteActivity: message 0 clears the activity's search keyword and runs
 * its POI search again, and other message codes are ignored.
 */
package com.dranorex.activity;

import android.os.Handler;
import android.os.Message;

class ChoiceSiteHandler extends Handler {
    final ChoiceSiteActivity activity;

    ChoiceSiteHandler(ChoiceSiteActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                this.activity.keyword = "";
                this.activity.searchPois();
                break;
            }
        }
    }
}
