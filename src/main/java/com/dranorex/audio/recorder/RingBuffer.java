/*
 * Byte ring buffer between a writer and a reader. One slot is always left empty, so equal read and
 * write positions mean empty and at most capacity - 1 bytes are held. Neither method blocks; each
 * copies as many bytes as fit and returns that count.
 */
package com.dranorex.audio.recorder;

import android.util.Log;

public class RingBuffer {

    private int capacity;
    private byte[] buffer;
    private int writePos;
    private int readPos;


    public RingBuffer(int capacity) {
        this.capacity = capacity;
        buffer = new byte[capacity];
        readPos = 0;
        writePos = 0;
    }


    /**
     * Example with capacity 8, readPos 2 and writePos 6: 6 - 2 = 4 bytes can be read and 8 - 6 + 2
     * - 1 = 3 written, which adds up to capacity - 1.
     */
    private int getAvailable(boolean forWrite) {
        int available = 0;

        if (forWrite) {
            if (writePos > readPos) {
                available = capacity - writePos + readPos - 1;
            } else if (writePos < readPos) {
                available = readPos - writePos - 1;
            } else {
                available = capacity - 1;
            }
        } else {
            if (writePos > readPos) {
                available = writePos - readPos;
            } else if (writePos < readPos) {
                available = capacity - readPos + writePos;
            }
        }

        return available;
    }

    public int read(byte[] data, int count) {
        int dataRead = 0;
        int availableToRead = getAvailable(false);

        if (availableToRead == 0) {
            dataRead = 0;
        } else {
            dataRead = ( count > availableToRead ? availableToRead : count);

            for(int b = 0; b < dataRead; b++) {
                // Bytes always land at the start of data, and readPos wraps to 0 when it reaches
                // capacity.
                data[b] =  buffer[readPos++];
                if(readPos == capacity) {
                    readPos = 0;
                }
            }
        }

        return dataRead;
    }

    public int write(byte[] data, int count) {
        int dataWritten = 0;
        int availableToWrite = getAvailable(true);

        // When the buffer is full the whole chunk is dropped and logged; on a partial fit only the
        // first bytes are kept and the rest are lost.
        if (availableToWrite == 0) {
            Log.e(RingBuffer.class.getSimpleName(), "Buffer overrun. Data will not be written");
            dataWritten = 0;
        } else {
            dataWritten = (count > availableToWrite ? availableToWrite : count);

            for (int b = 0; b < dataWritten; b++) {
                buffer[writePos++] = data[b];
                if (writePos == capacity) {
                    writePos = 0;
                }
            }
        }

        return dataWritten;
    }


}
