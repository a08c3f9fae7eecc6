/*
 * A read-only system message row. MessageClickListener passes its action, args, messageid and
 * msgtype on to IndexAction.
 */
package com.dranorex.bean.GsonBean;

/**
 * A system message: msgtype 0 text, 1 from a user, 2 image; action and args tell where a click leads.
 */
public class MsgListItemGsonBean {
	private int messageid;
	private int msgtype;
	private String content;
	private String username;
	private String imageurl;
	/**
	 * A String, with no parsing done here.
	 */
	private String createdate;
	/**
	 * An int code here, while HomeSquareItem keeps its action as text.
	 */
	private int action;
	private String args;

	public int getMessageid() {
		return messageid;
	}

	public int getMsgtype() {
		return msgtype;
	}

	public String getContent() {
		return content;
	}

	public String getUsername() {
		return username;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getCreatedate() {
		return createdate;
	}

	public int getAction() {
		return action;
	}

	public String getArgs() {
		return args;
	}
}
