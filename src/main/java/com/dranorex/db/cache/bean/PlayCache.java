/*
 * LitePal row linking an audio url to its downloaded file. url and path are written before saving,
 * only path is read back, and id is the row key.
 */
package com.dranorex.db.cache.bean;

import org.litepal.crud.DataSupport;

/**
 * A downloaded audio file: url is the audio url, path the local file.
 */
public class PlayCache extends DataSupport {
	private long id;
	private String url;
	private String path;

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
