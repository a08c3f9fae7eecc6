/*
 * Opens a map marked at the point the user tapped on the place screen's map. It passes the tapped
 * LatLng and the activity's address, which PlaceShowCallback sets to the place name.
 */
package com.dranorex.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dranorex.util.IntentNavigator;

class MapClickListener implements AMap.OnMapClickListener{
    final PlaceShowActivity activity;

    MapClickListener(PlaceShowActivity activity){
        this.activity = activity;
    }
    @Override
    public void onMapClick(LatLng latLng) {
        IntentNavigator.openPlaceMarkMap(activity.context, latLng, activity.address);
    }
}
