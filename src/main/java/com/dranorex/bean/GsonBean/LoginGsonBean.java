/*
 * A login reply: the session id sid, the user's id, avatar and nickname, and the user's own data
 * in a nested UserDataGsonBean.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

public class LoginGsonBean implements BaseResult {
	private String sid;
	private int userinfoid;
	private String headurl;
	private String nickname;
	private UserDataGsonBean mydata;

	public String getSid() {
		return sid;
	}

	public int getUserinfoid() {
		return userinfoid;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getNickname() {
		return nickname;
	}

	public UserDataGsonBean getMydata() {
		return mydata;
	}
}
