/*
 * Handler the index download thread reports to. Message 1 sets the progress dialog to the percent
 * in arg1, and message 2 shows a try-again toast; other codes are ignored.
 */
package com.dranorex.activity;

import android.os.Handler;
import android.os.Message;

import com.dranorex.R;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

class IndexProgressHandler extends Handler {
    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, so a message callback or handleMessage still sees the
        // message before the switch.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:// 更新进度条
                int progress = msg.arg1;
                Logger.debug("IndexActivity", progress + "");
                activity.progressDialog.setProgress(progress);
                break;
            case 2:// 下载失败
                ToastUtils.showToastResId(activity.context, R.string.place_try);
                break;
        }
    }

    IndexProgressHandler(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
