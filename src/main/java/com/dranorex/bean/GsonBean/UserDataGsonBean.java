/*
 * Holds six Strings covering story favourites and attitudes, followed places and users, friends
 * and the blacklist. It does not implement BaseResult and is nested as mydata in LoadGsonBean and
 * OtherLoginGsonBean.
 */
package com.dranorex.bean.GsonBean;

public class UserDataGsonBean{
	/**
	 * Each value is a single String rather than a list, so any split into separate entries is left
	 * to the caller, and null means the value was never set.
	 */
	private String story_favourite;
	private String story_attitude;
	private String place_follow;
	private String user_follow;
	private String user_friend;
	private String user_blacklist;

	public String getStory_favourite() {
		return story_favourite;
	}

	public void setStory_favourite(String story_favourite) {
		this.story_favourite = story_favourite;
	}

	public String getStory_attitude() {
		return story_attitude;
	}

	public void setStory_attitude(String story_attitude) {
		this.story_attitude = story_attitude;
	}

	public String getPlace_follow() {
		return place_follow;
	}

	public void setPlace_follow(String place_follow) {
		this.place_follow = place_follow;
	}

	public String getUser_follow() {
		return user_follow;
	}

	public void setUser_follow(String user_follow) {
		this.user_follow = user_follow;
	}

	public String getUser_friend() {
		return user_friend;
	}

	public void setUser_friend(String user_friend) {
		this.user_friend = user_friend;
	}

	public String getUser_blacklist() {
		return user_blacklist;
	}

	public void setUser_blacklist(String user_blacklist) {
		this.user_blacklist = user_blacklist;
	}
}
