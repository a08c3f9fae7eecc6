/*
 * Callback that PlayService calls from onCompletion when the MediaPlayer finishes a track.
 */
package com.dranorex.audio;

public interface PlayCompletionListener {
    void onPlayCompleted();
}
