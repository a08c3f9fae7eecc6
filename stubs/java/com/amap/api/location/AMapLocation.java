// Stand-in for the AMap location SDK's AMapLocation: a fix from the device's LocationManager.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    /**
     * Code always 0; AMap puts failures here.
     */
    private final AMapLocException exception = new AMapLocException(0);

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
