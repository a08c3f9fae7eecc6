/*
 * Copies latitude and longitude from an AMap services LatLonPoint into a maps LatLng.
 */
package com.dranorex.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class LatLngConverter {

    public static LatLng toLatLng(LatLonPoint latLonPoint){
        return new LatLng(latLonPoint.getLatitude(),latLonPoint.getLongitude());
    }
}
