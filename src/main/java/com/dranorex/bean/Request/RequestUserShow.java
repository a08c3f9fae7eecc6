/*
 * Asks for the page of user touserinfoid. source is passed through unchanged beside it, on top of
 * the common parameters, and is not interpreted here.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 用户展示页请求
 */
public class RequestUserShow extends CommonRequestPrm {
    private int touserinfoid;
    private int source;

    public RequestUserShow(int touserinfoid, int source) {
        this.touserinfoid = touserinfoid;
        this.source = source;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("touserinfoid", touserinfoid);
        params.put("source", source);
        return params;
    }
}
