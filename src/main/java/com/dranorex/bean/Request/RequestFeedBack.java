/*
 * Sends the user's feedback text under content, on top of the common parameters of
 * CommonRequestPrm. The text is passed as given, null included.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 意见反馈
 */
public class RequestFeedBack extends CommonRequestPrm {
    private String content;

    public RequestFeedBack(String content) {
        this.content = content;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("content", content);
        return params;
    }
}
