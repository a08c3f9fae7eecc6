/*
 * An event reply: name, description, image, place with latitude and longitude, a label, and the
 * event's stories as PlaceShowStoryGsonBean items. Implements BaseResult so it can be returned as
 * a typed response.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

public class EventGsonBean implements BaseResult {
	private String name;
	private String description;
	private String imageurl;
	private String placename;
	/**
	 * Coordinates are strings; callers parse them as PlaceShowGsonBean.getLatLng does.
	 */
	private String latitude;
	private String longitude;
	private String label;
	private List<PlaceShowStoryGsonBean> storylist;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getPlacename() {
		return placename;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLabel() {
		return label;
	}

	public List<PlaceShowStoryGsonBean> getStorylist() {
		return storylist;
	}
}
