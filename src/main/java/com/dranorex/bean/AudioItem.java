/*
 * Serializable holder that pairs an audio file with an int time value; both fields can be changed
 * through setters, and neither is checked for null or range.
 */
package com.dranorex.bean;

import java.io.File;
import java.io.Serializable;

public class AudioItem implements Serializable{

	private File mp3File;
	private int time;
	
	public AudioItem(File mp3File, int time) {
		super();
		this.mp3File = mp3File;
		this.time = time;
	}

	public File getMp3File() {
		return mp3File;
	}

	public void setMp3File(File mp3File) {
		this.mp3File = mp3File;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
	
	
}
