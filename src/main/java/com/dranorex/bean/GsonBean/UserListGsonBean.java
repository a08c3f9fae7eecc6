/*
 * Wraps a list of UserInfoGsonBean as a BaseResult; getData returns null before setData has been
 * called.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class UserListGsonBean implements BaseResult {
	private List<UserInfoGsonBean> data;

	public List<UserInfoGsonBean> getData() {
		return data;
	}

	public void setData(List<UserInfoGsonBean> data) {
		this.data = data;
	}
}
