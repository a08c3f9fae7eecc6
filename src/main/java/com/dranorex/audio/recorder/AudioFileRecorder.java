/*
 * start() sets up capture and encoding together: AudioRecord at 44.1 kHz mono 16-bit, one ring
 * buffer shared by the two threads, LAME resampling to 22.05 kHz at 32 kbps, and an output stream.
 * stop() only clears the volatile flag that the reading thread polls.
 */
package com.dranorex.audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone to an MP3 file. RecordingThread reads PCM into the ring buffer,
 * EncodeThread encodes it with LAME and writes the file.
 */
public class AudioFileRecorder {
	private static final int SAMPLE_RATE = 44100;
	private static final int OUT_SAMPLE_RATE = 22050;
	private static final int OUT_BITRATE = 32;
	private static final PcmFormat FORMAT = PcmFormat.PCM_16BIT;

	private final File file;

	/**
	 * volatile so that the reading thread sees a stop() made on another thread.
	 */
	volatile boolean recording;
	byte[] readBuffer;
	int bufferSize;
	AudioRecord audioRecord;
	RingBuffer ringBuffer;
	EncodeThread encodeThread;
	FileOutputStream outputStream;

	public AudioFileRecorder(File file) {
		this.file = file;
	}

	public void start() throws IOException {
		// The driver's minimum size sets three sizes. The read chunk uses it as is, the
		// AudioRecord buffer is twice it, and the ring buffer is ten times it.
		bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, FORMAT.getAudioFormat());
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				FORMAT.getAudioFormat(), bufferSize * 2);
		readBuffer = new byte[bufferSize];
		// For example, a 4096-byte minimum gives a 40960-byte ring, about 0.46 s of 88200 bytes/s
		// audio.
		ringBuffer = new RingBuffer(bufferSize * 10);
		SimpleLame.initDefault(SAMPLE_RATE, 1, OUT_SAMPLE_RATE, OUT_BITRATE);
		// Opened in append mode, so recording into an existing file adds to its end.
		outputStream = new FileOutputStream(file, true);
		encodeThread = new EncodeThread(ringBuffer, outputStream, bufferSize);
		encodeThread.start();
		audioRecord.startRecording();
		// Set after startRecording and before the reader thread starts, so that thread's loop sees
		// true.
		recording = true;
		new RecordingThread(this).start();
	}

	/**
	 * Ends the read loop; RecordingThread then lets the encoder drain and flush, and closes the
	 * file.
	 */
	public void stop() {
		recording = false;
	}
}
