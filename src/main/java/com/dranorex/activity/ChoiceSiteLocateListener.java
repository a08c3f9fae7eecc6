/*
 * On click, recenters the map camera on the user's saved latitude and longitude from preferences,
 * converted to a map LatLng, at zoom 18 with tilt and bearing 0, moving at once without animation.
 */
package com.dranorex.activity;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.dranorex.bean.User;
import com.dranorex.util.LatLngConverter;

class ChoiceSiteLocateListener implements View.OnClickListener {
	private final ChoiceSiteActivity activity;

	ChoiceSiteLocateListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View view) {
		activity.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
				new CameraPosition(LatLngConverter.toLatLng(new LatLonPoint(User.getUserLATPref(activity.context), User.getUserLNGPref(activity.context))), 18f, 0, 0)));
	}
}
