/*
 * Finds where the MP3 audio begins and its bitrate by reading up to 64 KB and scanning for the
 * first frame header, then wraps both values with the file length in an AudioInfo. Any read
 * failure is logged and leaves the bitrate at 0, so the duration comes out as 0.
 */
package com.dranorex.util;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads the bitrate from the first MPEG audio frame header of an MP3 file (after any ID3v2 tag).
 */
public class AudioInfoLoader {
    private static final int[] MPEG1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MPEG2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};

    public static AudioInfo load(String path, int fileLength) {
        int start = 0;
        int bitrate = 0;
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            byte[] buf = new byte[64 * 1024];
            int len = file.read(buf);
            if (len > 10 && buf[0] == 'I' && buf[1] == 'D' && buf[2] == '3') {
                // The ID3v2 tag size is stored in four 7-bit bytes and is added to the 10-byte
                // header. Example: size bytes 0, 0, 2, 1 give 257, so the audio search starts at
                // byte 267.
                start = 10 + ((buf[6] & 0x7f) << 21 | (buf[7] & 0x7f) << 14 | (buf[8] & 0x7f) << 7 | (buf[9] & 0x7f));
                file.seek(start);
                len = file.read(buf);
            }
            // The condition i + 3 < len keeps the three bytes that the header check reads inside
            // the buffer.
            for (int i = 0; i + 3 < len; i++) {
                int b1 = buf[i + 1] & 0xff;
                // frame sync (11 bits) and layer III
                if ((buf[i] & 0xff) == 0xff && (b1 & 0xe0) == 0xe0 && (b1 & 0x06) == 0x02) {
                    int index = (buf[i + 2] & 0xf0) >> 4;
                    // When both version bits are set, the MPEG-1 table is used. The top four bits
                    // of the third byte index the table. Entries 0 and 15 are 0 in both tables, so
                    // such a header is passed over and the scan continues.
                    bitrate = ((b1 & 0x18) == 0x18 ? MPEG1_L3 : MPEG2_L3)[index];
                    if (bitrate > 0) {
                        // start becomes the header's offset in the file, because i counts from the
                        // position where the buffer was read.
                        start += i;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            Logger.log("AudioInfoLoader", e.toString());
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    Logger.log("AudioInfoLoader", e.toString());
                }
            }
        }
        return new AudioInfo(bitrate, start, fileLength);
    }
}
