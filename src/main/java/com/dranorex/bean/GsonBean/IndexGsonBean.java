/*
 * The index reply: an ordered list of sections, each an IndexItemGsonBean.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class IndexGsonBean implements BaseResult {
	private List<IndexItemGsonBean> data;

	public List<IndexItemGsonBean> getData() {
		return data;
	}
}
