/*
 * Wraps a list of StoryListItemGsonBean as a BaseResult; getData returns null until setData has
 * been called.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class StoryListGsonBean implements BaseResult{
	private List<StoryListItemGsonBean> data;

	public List<StoryListItemGsonBean> getData() {
		return data;
	}

	public void setData(List<StoryListItemGsonBean> data) {
		this.data = data;
	}
}
