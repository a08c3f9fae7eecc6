/*
 * Carries one label: its text, how often it is used, and the style that sets its display size. The
 * fields are only read.
 */
package com.dranorex.bean;

/**
 * A label with its usage count; style 1 to 3 picks the text size.
 */
public class LabelItem {
	private String name;
	private int count;
	private int style;

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public int getStyle() {
		return style;
	}
}
