/*
 * A story found by search. It extends MapMarkItem and adds title, text, labels, image, place, a
 * numeric creation time and counts. Its fields match PlaceShowStoryGsonBean's, including a single
 * setter for attitudecount.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.MapMarkItem;

/**
 * A found story; createdate is epoch ms.
 */
public class SearchStoryGsonBean extends MapMarkItem {
	private String title;
	private String description;
	private String labels;
	private String imageurl;
	private String placename;
	private long createdate;
	private int attitudecount;
	private int commentcount;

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
	 * The only setter here; every other field is fixed after parsing.
	 */
	public void setAttitudecount(int attitudecount) {
		this.attitudecount = attitudecount;
	}

	public int getCommentcount() {
		return commentcount;
	}
}
