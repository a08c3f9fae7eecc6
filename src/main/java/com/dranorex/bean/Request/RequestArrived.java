/*
 * Adds a place id and a type to the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 到达地点的请求模型
 */
public class RequestArrived extends CommonRequestPrm {

    private int placeid;
    /**
     * Has no setter and is never changed here, so every request sends type 0.
     */
    private int type = 0;

    public RequestArrived(int placeId) {
        this.placeid = placeId;

    }

    public int getPlaceid() {
        return placeid;
    }

    public void setPlaceid(int placeid) {
        this.placeid = placeid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("placeid", placeid);
        params.put("type", type);
        return params;
    }
}
