/*
 * Loads the mp3lame-jni native library the first time the class is used and exposes its init,
 * encode and flush entry points. initDefault calls init with quality 7.
 */
package com.dranorex.audio.recorder;

public class SimpleLame {
    static {
        System.loadLibrary("mp3lame-jni");
    }


    public static void initDefault(int inSampleRate, int numChannels, int outSampleRate,
            int outBitrate) {

        init(inSampleRate, numChannels, outSampleRate, outBitrate, 7);
    }

    public static native void init(int inSampleRate, int numChannels, int outSampleRate,
            int outBitrate, int quality);

    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

}
