/*
 * Builds the parameters for loading an event page: first the common parameters from
 * CommonRequestPrm, then eventid and source as given to the constructor.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 活动页请求
 */
public class RequestEvent extends CommonRequestPrm {
    private int eventid;
    private int source;

    public RequestEvent(int eventid, int source) {
        this.eventid = eventid;
        this.source = source;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("eventid", eventid);
        params.put("source", source);
        return params;
    }
}
