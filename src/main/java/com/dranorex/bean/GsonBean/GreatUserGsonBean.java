/*
 * Wraps a list of GreatUserListItem as a BaseResult; getData hands back the same list object
 * setData stored, so changes a caller makes to it show through.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.GreatUserListItem;
import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class GreatUserGsonBean implements BaseResult{
	private List<GreatUserListItem> data;

	public List<GreatUserListItem> getData() {
		return data;
	}

	public void setData(List<GreatUserListItem> data) {
		this.data = data;
	}
}
