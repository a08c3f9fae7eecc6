// Stand-in for the AMap location SDK's LocationManagerProxy (a device): hands requests on to android.location.LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    private final LocationManager manager;
    private final Map<AMapLocationListener, Request> requests = new HashMap<>();
    private boolean gpsEnabled;

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    // "lbs" (network location) is asked of the network provider, and of GPS too once GPS is enabled.
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        removeUpdates(listener);
        Request request = new Request(listener, minTime, minDistance);
        requests.put(listener, request);
        // Android's network provider serves "lbs" here, where AMap answers it from its own
        // location service.
        request.start(LocationProviderProxy.AMapNetwork.equals(provider) ? LocationManager.NETWORK_PROVIDER : provider);
        if (gpsEnabled) {
            request.start(LocationManager.GPS_PROVIDER);
        }
    }

    public void setGpsEnable(boolean enabled) {
        if (enabled && !gpsEnabled) {
            for (Request request : requests.values()) {
                request.start(LocationManager.GPS_PROVIDER);
            }
        }
        gpsEnabled = enabled;
    }

    public void removeUpdates(AMapLocationListener listener) {
        Request request = requests.remove(listener);
        if (request != null) {
            manager.removeUpdates(request);
        }
    }

    public void destory() {
        for (Request request : requests.values()) {
            manager.removeUpdates(request);
        }
        requests.clear();
    }

    private class Request implements LocationListener {
        final AMapLocationListener listener;
        final long minTime;
        final float minDistance;

        Request(AMapLocationListener listener, long minTime, float minDistance) {
            this.listener = listener;
            this.minTime = minTime;
            this.minDistance = minDistance;
        }

        void start(String provider) {
            try {
                // A failure is swallowed and the listener hears nothing, where AMap delivers a
                // location whose AMapLocException holds an error code.
                manager.requestLocationUpdates(provider, minTime, minDistance, this, Looper.getMainLooper());
            } catch (IllegalArgumentException | SecurityException e) {
                // no such provider or no location permission: no fixes
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onProviderDisabled(provider);
        }
    }
}
