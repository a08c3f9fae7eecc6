/*
 * Handles a tap on a POI row: records it as the selected POI, pans the map to it while keeping the
 * current zoom, hides the keyboard and redraws the list so the new selection is marked.
 */
package com.dranorex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.services.core.PoiItem;
import com.dranorex.util.KeyboardUtil;
import com.dranorex.util.LatLngConverter;
import com.dranorex.util.Logger;

class ChoiceSitePoiClickListener implements AdapterView.OnItemClickListener {
	private final ChoiceSiteActivity activity;

	ChoiceSitePoiClickListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// PoiItemAdapter compares each row with selectedPoi, so this must be set before
		// notifyDataSetChanged below.
		activity.selectedPoi = (PoiItem) activity.poiAdapter.getItem(position);
		Logger.debug("ChoiceSiteActivity", "selectPoint Latitude =  " + activity.selectedPoi.getLatLonPoint().getLatitude() + " Longitude = " + activity.selectedPoi.getLatLonPoint().getLongitude());
		activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(
				LatLngConverter.toLatLng(activity.selectedPoi.getLatLonPoint())));
		KeyboardUtil.hide(activity.context);
		activity.poiAdapter.notifyDataSetChanged();
	}
}
