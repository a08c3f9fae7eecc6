package com.dranorex.activity;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.GreatUser;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;

class SubscribeFollowCallback extends JsonResponseHandler {
    final SubscribeTrackUsersActivity activity;

    SubscribeFollowCallback(SubscribeTrackUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponeNone) object);
    }

    public void handleResponse(ResponeNone bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            // Checked state is read when the reply arrives, not when the request was sent.
            for (GreatUser u : activity.users) {
                if (u.isCheck()) {
                    // Ids are stored as strings, the same form the follow request was built from.
                    AbsApp.getInstance().getFriendUserIds().add(""+u.getUserinfoid());
                }
            }
        } else {
            Logger.log("follow","failed");
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
