/*
 * Holds a numeric user id, a session id, head image address, username, nickname and a nested
 * UserDataGsonBean as a BaseResult, all behind setters and getters that do no checking.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

public class OtherLoginGsonBean implements BaseResult {
	private int userinfoid;
	/**
	 * sid and mydata have the same names and types as in LoadGsonBean, so code reading either
	 * result can handle them alike.
	 */
	private String sid;
	private String headurl;
	private String username;
	/**
	 * Both username and nickname are kept; nothing here falls back from one to the other when
	 * either is null.
	 */
	private String nickname;
	private UserDataGsonBean mydata;

	public void setUserinfoid(int userinfoid) {
		this.userinfoid = userinfoid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setMydata(UserDataGsonBean mydata) {
		this.mydata = mydata;
	}

	public int getUserinfoid() {
		return userinfoid;
	}

	public String getSid() {
		return sid;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getUsername() {
		return username;
	}

	public String getNickname() {
		return nickname;
	}

	public UserDataGsonBean getMydata() {
		return mydata;
	}

}
