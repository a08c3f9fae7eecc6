/*
 * Sends a position, place name and description after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

import java.io.Serializable;

/**
 * 获取标签请求
 */
public class RequestLables extends CommonRequestPrm implements Serializable {

    private double longitude;
    private double latitude;
    private String placename;
    private String desc;

    /**
     * Takes latitude before longitude, the reverse of the field order, so callers must pass them
     * in that order.
     */
    public RequestLables(double latitude, double longitude, String placename, String desc) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.placename = placename;
        this.desc = desc;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        // Doubles are sent in their string form, for example 31.25 becomes "31.25".
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("placename", placename);
        params.put("desc", desc);
        return params;
    }
}
