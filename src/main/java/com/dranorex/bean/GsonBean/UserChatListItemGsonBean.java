/*
 * One read-only chat line: sender and recipient ids, a name and avatar, the text, and its creation
 * date as a string.
 */
package com.dranorex.bean.GsonBean;

/**
 * One chat line, sent by userinfoid to touserinfoid.
 */
public class UserChatListItemGsonBean {
	/**
	 * Comparing this id with the current user's id shows which side sent the line.
	 */
	private int userinfoid;
	private int touserinfoid;
	private String username;
	private String headurl;
	private String msg;
	private String createdate;

	public int getUserinfoid() {
		return userinfoid;
	}

	public int getTouserinfoid() {
		return touserinfoid;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getMsg() {
		return msg;
	}

	public String getCreatedate() {
		return createdate;
	}
}
