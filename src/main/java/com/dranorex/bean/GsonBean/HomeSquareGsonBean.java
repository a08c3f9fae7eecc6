/*
 * Wraps a list of HomeSquareItem as a BaseResult; data stays null until setData is called.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class HomeSquareGsonBean implements BaseResult {

	private List<HomeSquareItem> data;

	public List<HomeSquareItem> getData() {
		return data;
	}

	public void setData(List<HomeSquareItem> data) {
		this.data = data;
	}
}
