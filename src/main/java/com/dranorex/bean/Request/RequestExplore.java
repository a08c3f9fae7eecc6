/*
 * Builds the explore request from the common parameters plus the mode and a point, all fixed at
 * construction.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 发现请求: type 0 hot places, 1 near the given point
 */
public class RequestExplore extends CommonRequestPrm {
    private int type;
    private double longitude;
    private double latitude;

    public RequestExplore(int type, double longitude, double latitude) {
        this.type = type;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public RequestParams toRequestParams() {
        // Starts from the base parameters so the common keys are always present. The point is
        // added for type 0 as well, even though that mode does not use a location.
        RequestParams params = super.toRequestParams();
        params.put("type", type);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        return params;
    }
}
