/*
 * Holds one user's profile card read from a reply body: id, avatar url, nickname, friend and
 * follower counts, signature and the two message totals. There are only getters and nothing
 * assigns the private fields, so the values come from reflective deserialization. Counts absent
 * from the data stay 0 and strings stay null.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

/**
 * A user card; status is the signature text, the message counts are running totals.
 */
public class UserInfoGsonBean implements BaseResult {
	private int userinfoid;
	private String headurl;
	private String nickname;
	private int friendcount;
	private int followercount;
	private String status;
	private int sysmsgcount;
	private int usermsgcount;

	public int getUserinfoid() {
		return userinfoid;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getNickname() {
		return nickname;
	}

	public int getFriendcount() {
		return friendcount;
	}

	public int getFollowercount() {
		return followercount;
	}

	public String getStatus() {
		return status;
	}

	public int getSysmsgcount() {
		return sysmsgcount;
	}

	public int getUsermsgcount() {
		return usermsgcount;
	}
}
