/*
 * Runs on the encode thread's looper and reacts only to message 1. On that message it drains all
 * pending audio, drops any queued messages, finishes the encoding and quits the looper.
 */
package com.dranorex.audio.recorder;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class EncodeHandler extends Handler {
    WeakReference<EncodeThread> threadRef;

    public EncodeHandler(EncodeThread thread) {
        threadRef = new WeakReference<>(thread);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            EncodeThread thread = threadRef.get();

            // Drain everything that is still pending before finishing
            while (thread.encodeChunk() > 0) {
            }

            removeCallbacksAndMessages(null);

            thread.finishEncoding();

            // Quitting the looper lets the encode thread end, and RecordingThread waits for that
            // with join.
            getLooper().quit();
        }
        super.handleMessage(msg);
    }

}
