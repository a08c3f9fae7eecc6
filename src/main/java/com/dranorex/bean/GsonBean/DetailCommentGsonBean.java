/*
 * One comment on a story: its id, the commenter's id, name and avatar, the text, and its creation
 * date as a string. Serializable, so it can go into an Intent or Bundle. The two ids are its only
 * settable fields.
 */
package com.dranorex.bean.GsonBean;

import java.io.Serializable;

public class DetailCommentGsonBean implements Serializable {
	private int commentid;
	private int userinfoid;
	private String username;
	private String headurl;
	private String content;
	private String createdate;

	public int getCommentid() {
		return commentid;
	}

	public void setCommentid(int commentid) {
		this.commentid = commentid;
	}

	public int getUserinfoid() {
		return userinfoid;
	}

	public void setUserinfoid(int userinfoid) {
		this.userinfoid = userinfoid;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedate() {
		return createdate;
	}
}
