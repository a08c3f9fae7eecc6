package com.dranorex.activity;

import com.dranorex.bean.Response.ResponseRegisterGreatUser;
import com.dranorex.http.JsonResponseHandler;

/**
 * Fills the list of users offered for following.
 */
class SubscribeUsersCallback extends JsonResponseHandler {
    final SubscribeTrackUsersActivity activity;

    SubscribeUsersCallback(SubscribeTrackUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponseRegisterGreatUser) object);
    }

    public void handleResponse(ResponseRegisterGreatUser bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            // The list is replaced only on status 1. Other statuses leave the current users
            // unchanged and show nothing.
            activity.users.clear();
            activity.users.addAll(bean.getResult().getData());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseRegisterGreatUser.class;
    }
}
