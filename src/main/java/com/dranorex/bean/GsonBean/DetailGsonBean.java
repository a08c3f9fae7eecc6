/*
 * A story detail payload. It extends AudioEntry, so the same object can be handed to the player.
 * On top of that it carries author, title, text, labels, image, place, creation date, counts and
 * comments.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.audio.player.AudioEntry;

import java.util.List;

/**
 * A story with its comments, newest first; createdate is epoch ms as text.
 */
public class DetailGsonBean extends AudioEntry {
	private int userinfoid;
	private String username;
	private String headurl;
	private String title;
	private String description;
	/**
	 * One string rather than a list, so callers split it themselves.
	 */
	private String labels;
	private String imageurl;
	private String placename;
	/**
	 * Unlike PlaceShowStoryGsonBean, which holds a long, this value is a String that callers must
	 * parse.
	 */
	private String createdate;
	private int attitudecount;
	/**
	 * Read separately from commentlist; nothing in this class ties the count to the list size.
	 */
	private int commentcount;
	private List<DetailCommentGsonBean> commentlist;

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

	public String getCreatedate() {
		return createdate;
	}

	public int getAttitudecount() {
		return attitudecount;
	}

	public int getCommentcount() {
		return commentcount;
	}

	/**
	 * Returns the field itself, so callers share and may change the same list object.
	 */
	public List<DetailCommentGsonBean> getCommentlist() {
		return commentlist;
	}
}
