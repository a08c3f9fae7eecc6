/*
 * Runs every 50 ms while a Recorder records, counting the time and reporting progress.
 */
package com.dranorex.audio;

class RecorderTicker implements Runnable {

    final Recorder recorder;

    RecorderTicker(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.elapsedMillis += 50;
        recorder.handler.sendEmptyMessage(0);
        // Stop automatically after five minutes
        if (recorder.elapsedMillis >= 300000) {
            recorder.fileRecorder.stop();
            recorder.recording = false;
            recorder.handler.sendEmptyMessage(1);
        }
        if (recorder.recording) {
            recorder.handler.postDelayed(this, 50);
        }
    }

}
