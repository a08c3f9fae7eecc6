/*
 * A subject entry: its id, name and pv count, all read-only.
 */
package com.dranorex.bean.GsonBean;

public class SubjectListItem {
	private int subjectid;
	private String name;
	private int pv;

	public int getSubjectid() {
		return subjectid;
	}

	public String getName() {
		return name;
	}

	public int getPv() {
		return pv;
	}
}
