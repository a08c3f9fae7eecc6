/*
 * Adds a story's author, place and coordinates to an AudioEntry so that the story can be placed on
 * the map.
 */
package com.dranorex.bean;

import com.amap.api.maps.model.LatLng;
import com.dranorex.audio.player.AudioEntry;

/**
 * A story shown as a map marker; latitude and longitude arrive as decimal strings.
 */
public class MapMarkItem extends AudioEntry {
	private int userinfoid;
	private String username;
	private String headurl;
	private int placeid;
	private String placedesc;
	private String latitude;
	private String longitude;

	public int getUserinfoid() {
		return userinfoid;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadurl() {
		return headurl;
	}

	public int getPlaceid() {
		return placeid;
	}

	public String getPlacedesc() {
		return placedesc;
	}

	/**
	 * Parses both strings again on every call and returns a new LatLng. For example, "31.23" and
	 * "121.47" give LatLng(31.23, 121.47). A null string throws NullPointerException and a
	 * non-numeric one throws NumberFormatException.
	 */
	public LatLng getLatLng() {
		return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
	}
}
