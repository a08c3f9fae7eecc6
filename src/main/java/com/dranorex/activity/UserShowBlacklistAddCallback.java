/*
 * Handles the reply to a request that blacklists the user shown on the profile screen. On status 1
 * it records the id in the app-wide blacklist set and shows a success toast. Any other status
 * shows the server's message.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

/**
 * Adds the shown user to the blacklist.
 */
class UserShowBlacklistAddCallback extends JsonResponseHandler {
    final UserShowActivity activity;

    UserShowBlacklistAddCallback(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponeNone) object);
    }

    public void handleResponse(ResponeNone bean) {
        // Base success handling runs before the status check.
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            // The local blacklist set is updated only after the server confirms. Ids are stored as
            // strings.
            AbsApp.getInstance().getBlacklistedUserIds().add("" + activity.userId);
            ToastUtils.showToastResId(activity.context, R.string.user_show_add_success);
        }else{
            // Other statuses show the server's msg directly.
            ToastUtils.showToast(activity.context,bean.getMsg());
        }

    }

    @Override
    protected Class<?> getRefectClass() {
        // Names the class the base handler parses into, which matches the cast in onSuccess.
        return ResponeNone.class;
    }
}
