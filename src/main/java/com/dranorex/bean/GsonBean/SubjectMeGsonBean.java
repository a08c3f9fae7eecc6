/*
 * Holds two SubjectListItem lists, joinlist and publishlist, as a BaseResult; each is null until
 * set, and the getters return the stored list itself, not a copy.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class SubjectMeGsonBean implements BaseResult {
	private List<SubjectListItem> joinlist;
	private List<SubjectListItem> publishlist;

	public List<SubjectListItem> getJoinlist() {
		return joinlist;
	}

	public void setJoinlist(List<SubjectListItem> joinlist) {
		this.joinlist = joinlist;
	}

	public List<SubjectListItem> getPublishlist() {
		return publishlist;
	}

	public void setPublishlist(List<SubjectListItem> publishlist) {
		this.publishlist = publishlist;
	}
}
