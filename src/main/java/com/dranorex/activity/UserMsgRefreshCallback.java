package com.dranorex.activity;

import com.dranorex.bean.Request.RequestUserChatList;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

/**
 * On status 1, requests the chat list again with chatListener so the conversation reloads.
 */
class UserMsgRefreshCallback extends JsonResponseHandler {
    final UserMsgActivity activity;

    UserMsgRefreshCallback(UserMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponeNone) object);
    }

    public void handleResponse(ResponeNone bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            ApiRequests.getUserChatList(activity.context, new RequestUserChatList(activity.userId),
                    activity.chatListener);
        }

    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
