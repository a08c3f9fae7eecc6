/*
 * Handles the server reply to a posted comment: the body is parsed as ResponeNone and, when its
 * status is 1, the story detail is requested again with the activity's storyId and source, so
 * detailCallback redraws the page.
 */
package com.dranorex.activity;

import com.dranorex.bean.Request.RequestDetail;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

class CommentSendCallback extends JsonResponseHandler {
    final CommentSendClickListener owner;

    CommentSendCallback(CommentSendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        handleResponse((ResponeNone) obj);
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }


    public void handleResponse(ResponeNone responeNone) {
        // The base handler's success step runs before the status check.
        super.onSuccess(responeNone);
        if (responeNone.getStatus() == 1) {
            RequestDetail requestDetail = new RequestDetail(owner.activity.storyId, owner.activity.source);
            ApiRequests.getStoryDetail(owner.activity.context, requestDetail, owner.activity.detailCallback);
        }
    }
}
