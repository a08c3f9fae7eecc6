/*
 * Wraps the list of user message items found under the data key. The getter returns that list
 * itself, which stays null when the reply carries none.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class UserMsgListGsonBean implements BaseResult {
	private List<UserMsgListItemGsonBean> data;

	public List<UserMsgListItemGsonBean> getData() {
		return data;
	}
}
