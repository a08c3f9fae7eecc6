/*
 * Records a share of a story to one of three targets, sent as storyid and type after the common
 * parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

import java.io.Serializable;

/**
 * 分享请求体
 */
public class RequestShare extends CommonRequestPrm implements Serializable {
    /**
     * The three constants give type 0, 1 and 2; type is fixed at construction, since only storyid
     * has a setter.
     */
    public static final int TYPE_WECHAT = 0;
    public static final int TYPE_QQ = 1;
    public static final int TYPE_WEIBO =2;

    private int storyid;
    private int type;

    public RequestShare(int storyid, int type) {
        this.storyid = storyid;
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
        params.put("type",type);
        return params;
    }
}
