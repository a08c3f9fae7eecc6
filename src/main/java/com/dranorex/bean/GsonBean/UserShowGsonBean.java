/*
 * Holds one user's profile fields together with two story lists, hottest and newest, as a
 * BaseResult. Scalar fields are plain getter and setter pairs. The lists use
 * PlaceShowStoryGsonBean, the same element type HomeFollowGsonBean wraps, so story display code
 * can serve both.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class UserShowGsonBean implements BaseResult {
	private String bigimgurl;

	private String nickname;

	private int userinfoid;

	private String username;

	private String headurl;

	/**
	 * storycount is stored apart from the lists, so nothing here makes it equal the combined sizes
	 * of hotteststorylist and neweststorylist.
	 */
	private int storycount;

	private int followercount;

	/**
	 * verified is a String, not a boolean; testing it needs a string comparison, and null means
	 * unset.
	 */
	private String verified;

	private String description;

	/**
	 * Both list getters return the stored reference without copying, and each is null until set.
	 */
	private List<PlaceShowStoryGsonBean> hotteststorylist;

	private List<PlaceShowStoryGsonBean> neweststorylist;

	public String getBigimgurl() {
		return bigimgurl;
	}

	public void setBigimgurl(String bigimgurl) {
		this.bigimgurl = bigimgurl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getUserinfoid() {
		return userinfoid;
	}

	public void setUserinfoid(int userinfoid) {
		this.userinfoid = userinfoid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public int getStorycount() {
		return storycount;
	}

	public void setStorycount(int storycount) {
		this.storycount = storycount;
	}

	public int getFollowercount() {
		return followercount;
	}

	public void setFollowercount(int followercount) {
		this.followercount = followercount;
	}

	public String getVerified() {
		return verified;
	}

	public void setVerified(String verified) {
		this.verified = verified;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<PlaceShowStoryGsonBean> getHotteststorylist() {
		return hotteststorylist;
	}

	public void setHotteststorylist(List<PlaceShowStoryGsonBean> hotteststorylist) {
		this.hotteststorylist = hotteststorylist;
	}

	public List<PlaceShowStoryGsonBean> getNeweststorylist() {
		return neweststorylist;
	}

	public void setNeweststorylist(List<PlaceShowStoryGsonBean> neweststorylist) {
		this.neweststorylist = neweststorylist;
	}
}
