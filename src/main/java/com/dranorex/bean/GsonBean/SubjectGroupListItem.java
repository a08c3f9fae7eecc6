/*
 * A subject group entry with its id, name and image URL, all read-only.
 */
package com.dranorex.bean.GsonBean;

public class SubjectGroupListItem {
	private int subjectgroupid;
	private String name;
	private String imageurl;

	public int getSubjectgroupid() {
		return subjectgroupid;
	}

	public String getName() {
		return name;
	}

	public String getImageurl() {
		return imageurl;
	}
}
