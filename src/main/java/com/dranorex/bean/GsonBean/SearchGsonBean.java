/*
 * Groups one place, one user and a list of stories as a BaseResult that is also Serializable.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if place, user, the storylist list and its elements are serializable
 * at run time; with no serialVersionUID declared, the JVM derives one from the class shape, so
 * changing fields changes it.
 */
public class SearchGsonBean implements BaseResult , Serializable{
	private SearchPlaceGsonBean place;
	private SearchUserGsonBean user;
	private List<SearchStoryGsonBean> storylist;

	public SearchPlaceGsonBean getPlace() {
		return place;
	}

	public void setPlace(SearchPlaceGsonBean place) {
		this.place = place;
	}

	public SearchUserGsonBean getUser() {
		return user;
	}

	public void setUser(SearchUserGsonBean user) {
		this.user = user;
	}

	public List<SearchStoryGsonBean> getStorylist() {
		return storylist;
	}

	public void setStorylist(List<SearchStoryGsonBean> storylist) {
		this.storylist = storylist;
	}
}
