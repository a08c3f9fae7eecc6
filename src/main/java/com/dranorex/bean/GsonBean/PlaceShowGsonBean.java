/*
 * A place page reply with coordinates, owner, arrival flag, follower and story counts, and two
 * story lists, hottest and newest.
 */
package com.dranorex.bean.GsonBean;

import com.amap.api.maps.model.LatLng;
import com.dranorex.bean.Response.BaseResult;

import java.util.List;

/**
 * A place page; owner is the creator's userinfoid (-1 none), isarrived 0 until the user arrived.
 */
public class PlaceShowGsonBean implements BaseResult {
	private String placename;
	private String description;
	private String latitude;
	private String longitude;
	private int owner;
	private int isarrived;
	private int followercount;
	private int storycount;
	private List<PlaceShowStoryGsonBean> hotteststorylist;
	private List<PlaceShowStoryGsonBean> neweststorylist;

	public String getPlacename() {
		return placename;
	}

	public String getDescription() {
		return description;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	/**
	 * Parses both strings on every call and builds a new LatLng. For example, "39.9" and "116.4"
	 * give LatLng(39.9, 116.4). A null value throws NullPointerException and non-numeric text
	 * throws NumberFormatException from Double.parseDouble.
	 */
	public LatLng getLatLng() {
		return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
	}

	public int getOwner() {
		return owner;
	}

	public int getIsarrived() {
		return isarrived;
	}

	public int getFollowercount() {
		return followercount;
	}

	public int getStorycount() {
		return storycount;
	}

	public List<PlaceShowStoryGsonBean> getHotteststorylist() {
		return hotteststorylist;
	}

	public List<PlaceShowStoryGsonBean> getNeweststorylist() {
		return neweststorylist;
	}
}
