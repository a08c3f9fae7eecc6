/*
 * Plain record for one banner entry, holding an id, name, description, image address, an int
 * action and a String args, with no BaseResult link; it is the element type of
 * SubjectListGsonBean's banner list.
 */
package com.dranorex.bean.GsonBean;

public class SubjectBannerItem {
	private int topicitemid;
	private String description;
	private String args;
	private String name;
	/**
	 * action is an int and args a String, and this class defines no mapping between action codes
	 * and their args, so callers must interpret them.
	 */
	private int action;
	private String imageurl;

	public void setTopicitemid(int topicitemid) {
		this.topicitemid = topicitemid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setArgs(String args) {
		this.args = args;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public int getTopicitemid() {
		return topicitemid;
	}

	public String getDescription() {
		return description;
	}

	public String getArgs() {
		return args;
	}

	public String getName() {
		return name;
	}

	public int getAction() {
		return action;
	}

	public String getImageurl() {
		return imageurl;
	}
}
