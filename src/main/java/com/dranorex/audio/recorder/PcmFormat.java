/*
 * Pairs each supported PCM sample width with its size in bytes and the matching Android
 * AudioFormat encoding constant, so a caller picks one value and reads both settings from it.
 */
package com.dranorex.audio.recorder;

import android.media.AudioFormat;

public enum  PcmFormat {
    PCM_8BIT(1, AudioFormat.ENCODING_PCM_8BIT), PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

    private int bytesPerFrame;
    private int audioFormat;

    private PcmFormat(int bytesPerFrame, int audioFormat) {
        this.bytesPerFrame = bytesPerFrame;
        this.audioFormat = audioFormat;
    }

    public int getBytesPerFrame() {
        return bytesPerFrame;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

}
