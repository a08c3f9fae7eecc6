/*
 * Wraps a list of PlaceShowStoryGsonBean as a BaseResult, the same element type UserShowGsonBean
 * uses for its two story lists.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class HomeFollowGsonBean implements BaseResult {
	private List<PlaceShowStoryGsonBean> data;

	public List<PlaceShowStoryGsonBean> getData() {
		return data;
	}

	public void setData(List<PlaceShowStoryGsonBean> data) {
		this.data = data;
	}
}
