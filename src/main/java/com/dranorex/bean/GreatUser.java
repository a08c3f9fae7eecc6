/*
 * A recommended user whose profile fields have no setters. The one mutable flag, check, is toggled
 * and read by UserGridAdapter to show and collect the selection.
 */
package com.dranorex.bean;

/**
 * A user offered for following after register; check is the client-side selection.
 */
public class GreatUser {
	private int userinfoid;
	private String username;
	private String nickname;
	private String headurl;
	private String description;
	private boolean check;

	public int getUserinfoid() {
		return userinfoid;
	}

	public String getUsername() {
		return username;
	}

	public String getNickname() {
		return nickname;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getDescription() {
		return description;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
