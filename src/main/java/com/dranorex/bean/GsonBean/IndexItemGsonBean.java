/*
 * Pairs a section code with its TopicItem list; only the code string tells sections apart.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.TopicItem;

import java.util.List;

/**
 * One index section: code names the row (index_banner, index_story ...), data holds its items.
 */
public class IndexItemGsonBean {
	private String code;
	private List<TopicItem> data;

	public String getCode() {
		return code;
	}

	public List<TopicItem> getData() {
		return data;
	}
}
