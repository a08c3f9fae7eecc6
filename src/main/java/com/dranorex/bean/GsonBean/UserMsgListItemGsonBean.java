/*
 * Plain record for one message entry, holding the sending user's id, name and head image address,
 * the message text and a date, with no BaseResult link.
 */
package com.dranorex.bean.GsonBean;

public class UserMsgListItemGsonBean {
	private int msguserinfoid;
	private String sendername;
	private String headurl;
	private String msg;
	/**
	 * createdate is a String here but a long in HomeSubjectItem, so date handling shared across
	 * both types must convert.
	 */
	private String createdate;

	public int getMsguserinfoid() {
		return msguserinfoid;
	}

	public void setMsguserinfoid(int msguserinfoid) {
		this.msguserinfoid = msguserinfoid;
	}

	public String getSendername() {
		return sendername;
	}

	public void setSendername(String sendername) {
		this.sendername = sendername;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
}
