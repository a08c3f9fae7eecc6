/*
 * One user found by search: id, name, avatar, description, and story and follower counts.
 * Serializable, so it can go into an Intent or Bundle. No field has a setter.
 */
package com.dranorex.bean.GsonBean;

import java.io.Serializable;

public class SearchUserGsonBean implements Serializable {
	private int userinfoid;
	private String username;
	private String headurl;
	private String description;
	private int storycount;
	private int followercount;

	public int getUserinfoid() {
		return userinfoid;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadurl() {
		return headurl;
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
