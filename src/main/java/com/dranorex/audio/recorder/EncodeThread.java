/*
 * Runs encoding on a HandlerThread. When its looper is ready it creates the handler, wakes any
 * caller blocked in getHandler, and posts an EncodeTicker that repeatedly drains the ring buffer.
 * Each chunk is read as bytes, reinterpreted as native-order 16-bit samples and encoded by
 * SimpleLame. The MP3 bytes go to the output stream it shares with the recorder. finishEncoding
 * writes LAME's final frames and must come after the last chunk.
 */
package com.dranorex.audio.recorder;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Encodes the 16-bit mono PCM of the ring buffer to MP3 on its own looper, every 50 ms while
 * recording. EncodeHandler drains the rest and flushes when recording ends.
 */
class EncodeThread extends HandlerThread {
	private final RingBuffer ringBuffer;
	private final OutputStream outputStream;
	private final int bufferSize;
	private final byte[] pcmBytes;
	private final short[] samples;
	private final byte[] mp3Buffer;
	private Handler handler;

	EncodeThread(RingBuffer ringBuffer, OutputStream outputStream, int bufferSize) {
		super("EncodeThread");
		this.ringBuffer = ringBuffer;
		this.outputStream = outputStream;
		this.bufferSize = bufferSize;
		pcmBytes = new byte[bufferSize];
		// Two bytes per sample, so a 4096-byte buffer holds 2048 samples.
		samples = new short[bufferSize / 2];
		// LAME's worst case: 1.25 bytes per sample plus 7200.
		mp3Buffer = new byte[(int) (1.25 * samples.length) + 7200];
	}

	@Override
	protected void onLooperPrepared() {
		// Synchronized on the same monitor as getHandler, so setting the handler and calling
		// notifyAll pair with that wait loop.
		synchronized (this) {
			handler = new EncodeHandler(this);
			notifyAll();
		}
		handler.post(new EncodeTicker(this));
	}

	/**
	 * Waits for the looper, since the handler is made on this thread.
	 */
	synchronized Handler getHandler() {
		while (handler == null) {
			try {
				wait();
			} catch (InterruptedException e) {
				// If interrupted, the loop stops waiting and returns whatever handler holds, which
				// may still be null.
				break;
			}
		}
		return handler;
	}

	/**
	 * Encodes up to one buffer of PCM and returns the bytes taken; 0 when the ring buffer is
	 * empty.
	 */
	int encodeChunk() {
		int read = ringBuffer.read(pcmBytes, bufferSize);
		if (read > 0) {
			// Integer division: a read of 4095 bytes gives 2047 samples.
			int count = read / 2;
			ByteBuffer.wrap(pcmBytes, 0, count * 2).order(ByteOrder.nativeOrder()).asShortBuffer().get(samples, 0, count);
			// The same array is passed twice, matching the single channel set in initDefault. A
			// negative or zero result writes nothing.
			write(SimpleLame.encode(samples, samples, count, mp3Buffer));
		}
		return read;
	}

	void finishEncoding() {
		write(SimpleLame.flush(mp3Buffer));
	}

	private void write(int length) {
		// Non-positive lengths are skipped. A write failure is only logged, and encoding goes on.
		if (length > 0) {
			try {
				outputStream.write(mp3Buffer, 0, length);
			} catch (IOException e) {
				Log.e("mp3", "Failed to write mp3 data", e);
			}
		}
	}

	/**
	 * Encodes what has been recorded so far, then comes back in 50 ms; EncodeHandler removes it
	 * at the end.
	 */
	static class EncodeTicker implements Runnable {
		final EncodeThread thread;

		EncodeTicker(EncodeThread thread) {
			this.thread = thread;
		}

		@Override
		public void run() {
			// Loops until a read returns 0, so each tick encodes everything queued since the last
			// one.
			while (thread.encodeChunk() > 0) {
			}
			// Reschedules itself only after the buffer is empty, so ticks never overlap on the
			// looper.
			thread.handler.postDelayed(this, 50);
		}
	}
}
