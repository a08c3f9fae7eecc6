package com.dranorex.audio.recorder;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class EncodeHandler extends Handler {
    WeakReference<EncodeThread> callbackRef;

    public EncodeHandler(EncodeThread callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            EncodeThread callback = callbackRef.get();

            // Drain everything that is still pending before finishing
            while (callback.getPendingCount() > 0) {
            }

            removeCallbacksAndMessages(null);

            callback.finishEncoding();

            getLooper().quit();
        }
        super.handleMessage(msg);
    }

}
