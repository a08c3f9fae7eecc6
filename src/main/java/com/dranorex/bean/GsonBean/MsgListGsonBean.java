/*
 * Wraps a list of MsgListItemGsonBean as a BaseResult; the getter returns the stored list without
 * copying it.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class MsgListGsonBean implements BaseResult {

	private List<MsgListItemGsonBean> data;

	public List<MsgListItemGsonBean> getData() {
		return data;
	}

	public void setData(List<MsgListItemGsonBean> data) {
		this.data = data;
	}
}
