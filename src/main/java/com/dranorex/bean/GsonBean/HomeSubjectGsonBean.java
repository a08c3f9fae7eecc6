/*
 * Wraps a list of HomeSubjectItem, the flat record defined beside it, as a BaseResult.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class HomeSubjectGsonBean implements BaseResult {

	private List<HomeSubjectItem> data;

	public List<HomeSubjectItem> getData() {
		return data;
	}

	public void setData(List<HomeSubjectItem> data) {
		this.data = data;
	}
}
