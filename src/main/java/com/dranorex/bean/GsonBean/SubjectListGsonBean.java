/*
 * Groups a subject group id with three lists as a BaseResult: newest and hottest SubjectListItem
 * entries, plus SubjectBannerItem banners.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class SubjectListGsonBean implements BaseResult{
	private int subjectgroupid;
	/**
	 * newestlist and hottestlist share one element type, so the same display code can take either;
	 * no ordering inside either list is enforced here.
	 */
	private List<SubjectListItem> newestlist;
	private List<SubjectListItem> hottestlist;
	/**
	 * Each list getter returns the stored reference, which is null when unset, so callers should
	 * test for null before iterating.
	 */
	private List<SubjectBannerItem> subjectbannerlist;

	public List<SubjectListItem> getHottestlist() {
		return hottestlist;
	}

	public List<SubjectBannerItem> getSubjectbannerlist() {
		return subjectbannerlist;
	}

	public void setSubjectbannerlist(List<SubjectBannerItem> subjectbannerlist) {
		this.subjectbannerlist = subjectbannerlist;
	}

	public void setHottestlist(List<SubjectListItem> hottestlist) {
		this.hottestlist = hottestlist;
	}

	public int getSubjectgroupid() {
		return subjectgroupid;
	}

	public void setSubjectgroupid(int subjectgroupid) {
		this.subjectgroupid = subjectgroupid;
	}

	public List<SubjectListItem> getNewestlist() {
		return newestlist;
	}

	public void setNewestlist(List<SubjectListItem> newestlist) {
		this.newestlist = newestlist;
	}
}
