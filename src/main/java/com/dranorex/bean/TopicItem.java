/*
 * Describes one tappable entry: what to do on tap and with which argument, plus the caption and
 * picture shown for it. The fields are filled by deserialization and only read.
 */
package com.dranorex.bean;

/**
 * One entry of an index section; action is an IndexAction code, args its argument string.
 */
public class TopicItem {
	private int action;
	private String args;
	private String name;
	private String imageurl;

	public int getAction() {
		return action;
	}

	public String getArgs() {
		return args;
	}

	public String getName() {
		return name;
	}

	public String getImageurl() {
		return imageurl;
	}
}
