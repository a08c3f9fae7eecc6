/*
 * Carries a story id and comment text on top of the common parameters; toRequestParams builds them
 * anew on each call, so each call gets its own time and token.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

import java.io.Serializable;

public class RequestComment extends CommonRequestPrm implements Serializable {

    private int storyid;
    private String comment;

    public RequestComment(int storyid, String comment) {
        this.storyid = storyid;
        this.comment = comment;
    }

    public int getStoryid() {
        return storyid;
    }

    public void setStoryid(int storyid) {
        this.storyid = storyid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("storyid", storyid);
        // The text is passed as given, with no trimming or empty check here.
        params.put("comment", comment);
        return params;
    }
}
