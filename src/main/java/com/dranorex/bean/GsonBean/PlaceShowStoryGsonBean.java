/*
 * A story in a list. It extends AudioEntry so it can be played, and adds author, title, text,
 * labels, image, place, a numeric creation time, and attitude and comment counts.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.audio.player.AudioEntry;

/**
 * A story in a list; createdate is epoch ms, labels a comma-separated string.
 */
public class PlaceShowStoryGsonBean extends AudioEntry {
	private int userinfoid;
	private String username;
	private String headurl;
	private String title;
	private String description;
	private String labels;
	private String imageurl;
	private String placename;
	/**
	 * long here, while DetailGsonBean and StoryListItemGsonBean keep createdate as text.
	 */
	private long createdate;
	private int attitudecount;
	private int commentcount;

	public int getUserinfoid() {
		return userinfoid;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getLabels() {
		return labels;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getPlacename() {
		return placename;
	}

	public long getCreatedate() {
		return createdate;
	}

	public int getAttitudecount() {
		return attitudecount;
	}

	/**
	 * The only setter, so attitudecount is the one field callers can change after parsing.
	 */
	public void setAttitudecount(int attitudecount) {
		this.attitudecount = attitudecount;
	}

	public int getCommentcount() {
		return commentcount;
	}
}
