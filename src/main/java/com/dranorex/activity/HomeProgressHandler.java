package com.dranorex.activity;

import android.os.Handler;
import android.os.Message;

import com.dranorex.util.Logger;

class HomeProgressHandler extends Handler {

    final HomeActivity activity;

    HomeProgressHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // Only what == 1 is handled: arg1 becomes the progress dialog value. Other messages are
        // ignored after normal dispatch.
        switch (msg.what) {
            case 1:// 更新进度
                Logger.debug("HomeActivity", msg.arg1 + "");
                activity.progressDialog.setProgress(msg.arg1);
                break;
            default:
                break;
        }
    }
}
