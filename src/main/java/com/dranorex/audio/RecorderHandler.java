/*
 * Delivers Recorder's numbered messages to its listener: 0 is progress with elapsedMillis, 1 is
 * the limit reached, 2 is started and 3 is stopped.
 */
package com.dranorex.audio;

import android.os.Handler;
import android.os.Message;

class RecorderHandler extends Handler {

    final Recorder recorder;

    /**
     * The implicit super() binds this handler to the Looper of the thread that builds the
     * Recorder, so the callbacks run on that thread.
     */
    RecorderHandler(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With no listener set, each message is dropped; unknown codes are ignored.
        switch (msg.what) {
            case 0:
                if (recorder.listener != null) {
                    recorder.listener.onProgress(recorder.elapsedMillis);
                }
                break;
            case 1:
                if (recorder.listener != null) {
                    recorder.listener.onRecordingLimitReached();
                }
                break;
            case 2:
                if (recorder.listener != null) {
                    recorder.listener.onRecordingStarted();
                }
                break;
            case 3:
                if (recorder.listener != null) {
                    recorder.listener.onRecordingStopped();
                }
                break;
            default:
                break;
        }
    }

}
