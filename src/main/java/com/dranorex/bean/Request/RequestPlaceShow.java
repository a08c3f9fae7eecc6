/*
 * Sends a place id and a source value, plus a story id unless it is -1, after the common
 * parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 地点刷新时的请求
 */
public class RequestPlaceShow extends CommonRequestPrm {
    /**
     * 到达场景的id
     */
    private int placeid;
    /**
     * 来源场景
     */
    private int source;
    private int storyid;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStoryid() {
        return storyid;
    }

    public void setStoryid(int storyid) {
        this.storyid = storyid;
    }

    /**
     * The argument order is place, story, source, while the fields are declared place, source,
     * story.
     */
    public RequestPlaceShow(int placeId, int storyId, int source) {
        this.placeid = placeId;
        this.source = source;
        this.storyid = storyId;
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
        params.put("source", source);
        // A storyid of -1 leaves the field out: (5, -1, 2) sends placeid=5 and source=2 only,
        // while (5, 9, 2) also sends storyid=9.
        if (storyid != -1)
            params.put("storyid", storyid);
        return params;
    }
}
