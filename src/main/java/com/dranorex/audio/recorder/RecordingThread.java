/*
 * Copies captured audio into the recorder's shared ring buffer until the recording flag clears. It
 * then stops and releases the AudioRecord and sends message 1 so the encode thread drains and
 * finishes. It waits for that thread and always closes the output stream at the end.
 */
package com.dranorex.audio.recorder;

import android.os.Message;
import android.util.Log;

import java.io.IOException;

class RecordingThread extends Thread {

    final AudioFileRecorder recorder;

    RecordingThread(AudioFileRecorder recorder) {
        this.recorder = recorder;
    }


    @Override
    public void run() {
        int read = 0;

        // recording was set by AudioFileRecorder.start, so a stop that comes first ends the loop.
        while (recorder.recording) {
            // Reads up to bufferSize bytes into the shared readBuffer; a zero or negative result,
            // such as an error code, is skipped.
            read = recorder.audioRecord.read(recorder.readBuffer, 0, recorder.bufferSize);
            if (read > 0) {
                recorder.ringBuffer.write(recorder.readBuffer, read);
            }
        }

        try {
            recorder.audioRecord.stop();
            recorder.audioRecord.release();
            recorder.audioRecord = null;

            // The stream is closed in finally only after join returns or is interrupted, so
            // normally all encoded output is written before the close.
            Message.obtain(recorder.encodeThread.getHandler(), 1).sendToTarget();
            Log.d("mp3", "waiting for encoding thread");
            recorder.encodeThread.join();
            Log.d("mp3", "done encoding thread");
        } catch (InterruptedException e) {
            Log.d("mp3", "Faile to join encode thread");
        } finally {
            if (recorder.outputStream != null) {
                try {
                    recorder.outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
