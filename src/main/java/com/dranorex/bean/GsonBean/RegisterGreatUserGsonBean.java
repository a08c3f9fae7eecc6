/*
 * Wraps a list of GreatUser as a BaseResult; it differs from GreatUserGsonBean, which holds
 * GreatUserListItem elements instead.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.GreatUser;
import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class RegisterGreatUserGsonBean implements BaseResult {
	private List<GreatUser> data;

	public List<GreatUser> getData() {
		return data;
	}

	public void setData(List<GreatUser> data) {
		this.data = data;
	}
}
