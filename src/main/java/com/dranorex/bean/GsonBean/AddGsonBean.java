/*
 * Holds one int user id as a BaseResult; the id reads as 0 until setUserinfoid is called.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

public class AddGsonBean implements BaseResult {
	private int userinfoid;

	public int getUserinfoid() {
		return userinfoid;
	}

	public void setUserinfoid(int userinfoid) {
		this.userinfoid = userinfoid;
	}
}
