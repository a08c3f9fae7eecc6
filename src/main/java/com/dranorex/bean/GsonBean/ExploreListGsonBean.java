/*
 * Wraps one list of ExploreGsonBean entries as a BaseResult; getData returns the stored reference,
 * or null before setData has run.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class ExploreListGsonBean implements BaseResult{
	private List<ExploreGsonBean> data;

	public List<ExploreGsonBean> getData() {
		return data;
	}

	public void setData(List<ExploreGsonBean> data) {
		this.data = data;
	}
}
