/*
 * A subject page reply: author id, name and avatar, description, the pv count, an optional seed
 * story, and hottest and newest story lists.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

/**
 * storyinfo is the seed story; a storyid of 0 or less means none.
 */
public class SubjectDetailGsonBean implements BaseResult {
	private int userinfoid;
	private String username;
	private String headurl;
	private String description;
	private int pv;
	/**
	 * Typed as StoryListItemGsonBean, so it carries MapMarkItem's fields plus image, description
	 * and createdate.
	 */
	private StoryListItemGsonBean storyinfo;
	/**
	 * Same item type as PlaceShowGsonBean's lists, so the same row code can show both.
	 */
	private List<PlaceShowStoryGsonBean> hotteststorylist;
	private List<PlaceShowStoryGsonBean> neweststorylist;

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

	public int getPv() {
		return pv;
	}

	public StoryListItemGsonBean getStoryinfo() {
		return storyinfo;
	}

	public List<PlaceShowStoryGsonBean> getHotteststorylist() {
		return hotteststorylist;
	}

	public List<PlaceShowStoryGsonBean> getNeweststorylist() {
		return neweststorylist;
	}
}
