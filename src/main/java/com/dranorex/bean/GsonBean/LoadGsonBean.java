/*
 * Holds a session id, two user ids, several version fields, server address strings, ad address
 * strings and a nested UserDataGsonBean as one BaseResult. Each field has a plain getter and
 * setter with no checks, so every value is returned exactly as last set, or as 0 or null if never
 * set.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

public class LoadGsonBean implements BaseResult {
	private String adurl;
	/**
	 * This nested object type also appears in OtherLoginGsonBean; it is null until set, so callers
	 * must check it before reading its fields.
	 */
	private UserDataGsonBean mydata;
	/**
	 * appuserid is a String while userinfoid is an int, so the two ids cannot be compared without
	 * a conversion.
	 */
	private String appuserid;
	private String sid;
	private int userinfoid;
	private String appversion;
	/**
	 * versiontype and appversiontype are separate ints with no link between them in this class;
	 * each reads 0 when unset.
	 */
	private int versiontype;
	private String versionurl;
	private int appversiontype;
	private String dataversion;
	private String serverimageurl;
	private String serveraudiourl;
	/**
	 * The underscore is kept in the accessor names, giving getAdurl_android and setAdurl_android.
	 */
	private String adurl_android;

	public String getAdurl() {
		return adurl;
	}

	public void setAdurl(String adurl) {
		this.adurl = adurl;
	}

	public UserDataGsonBean getMydata() {
		return mydata;
	}

	public void setMydata(UserDataGsonBean mydata) {
		this.mydata = mydata;
	}

	public String getAppuserid() {
		return appuserid;
	}

	public void setAppuserid(String appuserid) {
		this.appuserid = appuserid;
	}

	public int getUserinfoid() {
		return userinfoid;
	}

	public void setUserinfoid(int userinfoid) {
		this.userinfoid = userinfoid;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getAppversion() {
		return appversion;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	public int getVersiontype() {
		return versiontype;
	}

	public void setVersiontype(int versiontype) {
		this.versiontype = versiontype;
	}

	public String getVersionurl() {
		return versionurl;
	}

	public void setVersionurl(String versionurl) {
		this.versionurl = versionurl;
	}

	public int getAppversiontype() {
		return appversiontype;
	}

	public void setAppversiontype(int appversiontype) {
		this.appversiontype = appversiontype;
	}

	public String getDataversion() {
		return dataversion;
	}

	public void setDataversion(String dataversion) {
		this.dataversion = dataversion;
	}

	public String getServerimageurl() {
		return serverimageurl;
	}

	public void setServerimageurl(String serverimageurl) {
		this.serverimageurl = serverimageurl;
	}

	public String getServeraudiourl() {
		return serveraudiourl;
	}

	public void setServeraudiourl(String serveraudiourl) {
		this.serveraudiourl = serveraudiourl;
	}

	public String getAdurl_android() {
		return adurl_android;
	}

	public void setAdurl_android(String adurl_android) {
		this.adurl_android = adurl_android;
	}
}
