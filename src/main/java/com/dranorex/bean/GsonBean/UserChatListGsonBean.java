/*
 * Wraps a list of UserChatListItemGsonBean as a BaseResult; no size limit or null filtering is
 * applied to the list.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class UserChatListGsonBean implements BaseResult {
	private List<UserChatListItemGsonBean> data;

	public List<UserChatListItemGsonBean> getData() {
		return data;
	}

	public void setData(List<UserChatListItemGsonBean> data) {
		this.data = data;
	}
}
