/*
 * Holds two label Strings as a BaseResult; both are null until set, and neither setter checks its
 * input.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

public class StoryLableGsonBean implements BaseResult {
	private String advicelabel;
	private String eventlabel;

	public String getAdvicelabel() {
		return advicelabel;
	}

	public void setAdvicelabel(String advicelabel) {
		this.advicelabel = advicelabel;
	}

	public String getEventlabel() {
		return eventlabel;
	}

	public void setEventlabel(String eventlabel) {
		this.eventlabel = eventlabel;
	}
}
