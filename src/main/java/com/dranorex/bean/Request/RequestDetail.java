/*
 * Asks for a story by id, with a source value passed through from the caller.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestDetail extends CommonRequestPrm {
    private int storyid;
    /**
     * Set only by the constructor; unlike storyid it has no accessor, so it stays fixed after
     * construction.
     */
    private int  source;

    public RequestDetail(int storyid, int source) {
        this.storyid = storyid;
        this.source = source;
    }

    public int getStoryid() {
        return storyid;
    }

    public void setStoryid(int storyid) {
        this.storyid = storyid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("storyid", storyid);
        params.put("source", source);
        return params;
    }
}
