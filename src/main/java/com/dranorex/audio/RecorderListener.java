/*
 * Callbacks that RecorderHandler calls for a Recorder; onProgress receives elapsed milliseconds.
 */
package com.dranorex.audio;

public interface RecorderListener {

    void onRecordingStarted();

    void onRecordingStopped();

    void onRecordingLimitReached();

    void onProgress(int progress);

}
