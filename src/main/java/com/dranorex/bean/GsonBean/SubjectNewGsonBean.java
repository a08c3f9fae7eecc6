/*
 * A reply that holds only a subjectid.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

public class SubjectNewGsonBean implements BaseResult {
	private int subjectid;

	public int getSubjectid() {
		return subjectid;
	}
}
