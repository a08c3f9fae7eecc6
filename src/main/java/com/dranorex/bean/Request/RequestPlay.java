/*
 * Sends a story id and a length string after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestPlay extends CommonRequestPrm{
    private int storyid;
    /**
     * Kept as a string and sent unchanged; nothing changes it after construction.
     */
    private String length;

    public RequestPlay(int storyid, String length) {
        this.storyid = storyid;
        this.length = length;
    }


    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("storyid",storyid);
        params.put("length", length);
        return params;
    }
}
