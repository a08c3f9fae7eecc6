/*
 * Holds the bitrate and audio data offset of an MP3 and turns byte counts into seconds at that
 * bitrate.
 */
package com.dranorex.util;

/**
 * Playing time of a constant bitrate MP3. duration is the whole file in seconds.
 */
public class AudioInfo {
    public final int bitrate;
    public final int dataStart;
    public int duration;

    public AudioInfo(int bitrate, int dataStart, int fileLength) {
        this.bitrate = bitrate;
        this.dataStart = dataStart;
        this.duration = secondsFor(fileLength);
    }

    /**
     * Seconds of audio held in the first bytes of the file; 0 when the bitrate is unknown.
     */
    public int secondsFor(int bytes) {
        if (bitrate <= 0 || bytes <= dataStart) {
            return 0;
        }
        // Bitrate is in kilobits per second. Example: bitrate 128, dataStart 0 and 1,600,000 bytes
        // give 12,800,000 / 128,000 = 100 s. Long arithmetic keeps bytes * 8 from overflowing an
        // int.
        return (int) ((bytes - dataStart) * 8L / (bitrate * 1000L));
    }
}
