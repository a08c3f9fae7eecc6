/*
 * The labels reply: its data array read as a list of LabelItem.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.LabelItem;
import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class LabelsGsonBean implements BaseResult {
	private List<LabelItem> data;

	public List<LabelItem> getData() {
		return data;
	}
}
