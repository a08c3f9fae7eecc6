/*
 * One place found by search: id, name, description, and story and follower counts. Serializable,
 * so it can be put in an Intent or Bundle.
 */
package com.dranorex.bean.GsonBean;

import java.io.Serializable;

public class SearchPlaceGsonBean implements Serializable {
	private int placeid;
	private String placename;
	private String description;
	private int storycount;
	private int followercount;

	public int getPlaceid() {
		return placeid;
	}

	public String getPlacename() {
		return placename;
	}

	public String getDescription() {
		return description;
	}

	public int getStorycount() {
		return storycount;
	}

	public int getFollowercount() {
		return followercount;
	}
}
