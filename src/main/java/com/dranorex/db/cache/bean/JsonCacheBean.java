/*
 * One LitePal row of the json cache. DataSupport maps the fields to columns and supplies the save
 * and query calls, with id as the row key filled by the database. Only key, data and creation time
 * are set from outside, and only data and id are read back.
 */
package com.dranorex.db.cache.bean;

import org.litepal.crud.DataSupport;

import java.util.Date;

/**
 * A cached successful reply: key is the request url, data its json.
 */
public class JsonCacheBean extends DataSupport {
	private long id;
	private String key;
	private String data;
	private Date creatdata;

	public long getId() {
		return id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setCreatdata(Date creatdata) {
		this.creatdata = creatdata;
	}
}
