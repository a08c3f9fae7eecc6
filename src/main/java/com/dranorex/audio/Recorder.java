/*
 * Records audio to a file through AudioFileRecorder while holding a screen-bright wake lock.
 * startRecording starts the recorder and a RecorderTicker that adds 50 ms to elapsedMillis on each
 * run and posts itself again. RecorderHandler turns the numbered messages into RecorderListener
 * callbacks.
 */
package com.dranorex.audio;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import com.dranorex.audio.recorder.AudioFileRecorder;
import com.dranorex.util.Logger;

import java.io.File;
import java.io.IOException;

public class Recorder {

    AudioFileRecorder fileRecorder;

    RecorderListener listener;

    private final PowerManager.WakeLock wakeLock;

    boolean recording = false;
    int elapsedMillis = 0;

    public Recorder(Context context, File file) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // This lock keeps the screen bright while recording, and stopRecording releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "SoundRecorder");
        fileRecorder = new AudioFileRecorder(file);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void stopRecording() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // When not recording, the call only releases the lock and sends no message.
        if (recording) {
            fileRecorder.stop();
            recording = false;
            handler.sendEmptyMessage(3);
        }
    }

    public void startRecording() {
        try {
            wakeLock.acquire();
            fileRecorder.start();
            recording = true;
            // The first tick comes after 50 ms, and the ticker keeps posting itself while
            // recording stays true.
            handler.postDelayed(ticker, 50);
            handler.sendEmptyMessage(2);
        } catch (IOException e) {
            Logger.debug("RecordService", "recorder.startRecording()");
        }
    }

    // Messages: 0 progress, 1 limit reached, 2 started, 3 stopped
    Handler handler = new RecorderHandler(this);

    /**
     * Field initializers run before the constructor body, so handler and ticker exist once the
     * constructor returns.
     */
    private Runnable ticker = new RecorderTicker(this);

    public int getElapsedTime() {
        return elapsedMillis;
    }

}
