/*
 * Read-only data for one featured user: id, name, avatar and image URLs, description, and story
 * and follower counts. Fields are private with no setters, so only reflection, such as a JSON
 * mapper, fills them.
 */
package com.dranorex.bean;

public class GreatUserListItem {
	private int userinfoid;
	private String username;
	private String headurl;
	private String description;
	private int storycount;
	private int followercount;
	private String greatimgurl;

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

	public String getGreatimgurl() {
		return greatimgurl;
	}
}
