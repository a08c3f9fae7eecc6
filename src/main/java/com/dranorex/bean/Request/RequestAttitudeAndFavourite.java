/*
 * Builds a request for a story with a type flag that is 0 by default and 1 through the cancel
 * factory, which reuses getFavourite and then changes the type.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 点赞和收藏请求消息实体
 */
public class RequestAttitudeAndFavourite extends CommonRequestPrm {
    public static final int TYPE_FAVOURITE = 0;
    public static final int TYPE_CANCEL = 1;

    private int storyid;
    /**
     * Defaults to TYPE_FAVOURITE, so a plain constructor call sends type 0.
     */
    private int type = TYPE_FAVOURITE;

    public RequestAttitudeAndFavourite(int storyid) {
        this.storyid = storyid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
        params.put("type", type);
        return params;
    }

    public static RequestAttitudeAndFavourite getFavourite(int storyId) {
        return new RequestAttitudeAndFavourite(storyId);
    }

    /**
     * Builds the default request, then sets TYPE_CANCEL, so for story 7 it sends storyid=7 and
     * type=1.
     */
    public static RequestAttitudeAndFavourite getFavouriteCancel(int storyId) {
        RequestAttitudeAndFavourite attitudeAndFavourite = getFavourite(storyId);
        attitudeAndFavourite.setType(TYPE_CANCEL);
        return attitudeAndFavourite;
    }
}
