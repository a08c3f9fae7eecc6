package com.dranorex.activity;

import android.os.Handler;
import android.os.Message;

import com.dranorex.R;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

class HomeProgressHandler extends Handler {

    final HomeActivity activity;

    HomeProgressHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // what == 1: arg1 becomes the progress dialog value; what == 2: the download failed. Other
        // messages are ignored after normal dispatch.
        switch (msg.what) {
            case 1:// 更新进度
                Logger.debug("HomeActivity", msg.arg1 + "");
                activity.progressDialog.setProgress(msg.arg1);
                break;
            case 2:// 下载失败
                ToastUtils.showToastResId(activity.context, R.string.place_try);
                break;
            default:
                break;
        }
    }
}
