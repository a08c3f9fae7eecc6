/*
 * Sends only the story id to delete, after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 删除故事请求实体
 */
public class RequestDelete extends CommonRequestPrm{
    private int storyid;

    public int getStoryid() {
        return storyid;
    }

    public void setStoryid(int storyid) {
        this.storyid = storyid;
    }

    public RequestDelete(int storyid){
        this.storyid = storyid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
		// Added after the shared fields, so the base time and token are already in the set.
		params.put("storyid", storyid);

        return params;
    }
}
