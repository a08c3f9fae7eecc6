/*
 * One square card: story id and name, author name and avatar, place, labels, image, and an action
 * with its args. Every field is text, including storyid, and nothing here parses them.
 */
package com.dranorex.bean.GsonBean;

/**
 * A square card; action is text, read through ParseUtils.parseAction.
 */
public class HomeSquareItem {
	private String storyid;
	private String name;
	private String username;
	private String headurl;
	private String placename;
	private String labels;
	private String imageurl;
	/**
	 * Raw text, unlike MsgListItemGsonBean, whose action is an int.
	 */
	private String action;
	private String args;

	public String getStoryid() {
		return storyid;
	}

	public String getName() {
		return name;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getPlacename() {
		return placename;
	}

	public String getLabels() {
		return labels;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getAction() {
		return action;
	}

	public String getArgs() {
		return args;
	}
}
