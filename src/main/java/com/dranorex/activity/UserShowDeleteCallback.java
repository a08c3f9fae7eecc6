/*
 * Tracks a story delete request from the profile screen. It shows a "deleting" progress dialog
 * when the request starts and dismisses it when the request ends. A status-1 reply shows a success
 * toast and reloads the page through onContentSet. Other statuses show a failure toast.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

/**
 * Handles the story delete response.
 */
class UserShowDeleteCallback extends JsonResponseHandler {
    final UserShowActivity activity;

    UserShowDeleteCallback(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shown when the request starts. Every end path below dismisses it again.
        activity.showProgressDialog(R.string.deleting);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponeNone) object);
    }

    public void handleResponse(ResponeNone bean) {
        // Base success handling runs before the status check.
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            ToastUtils.showToastResId(activity.context, R.string.act_apply_success);
            // onContentSet runs only on success, to refresh the page.
            activity.onContentSet();
        }else{
            ToastUtils.showToastResId(activity.context, R.string.act_apply_failed);
        }
        // The dialog is dismissed here, in onFinish and in onFailure, so it closes on whichever
        // path runs.
        activity.dismissProgressDialog();
    }

    @Override
    protected Class<?> getRefectClass() {
        // Names the class the base handler parses into, which matches the cast in onSuccess.
        return ResponeNone.class;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Base failure handling runs before the dialog is dismissed and the toast is shown.
        super.onFailure(error, content);
        activity.dismissProgressDialog();
        // A request failure shows the same toast as a non-1 status.
        ToastUtils.showToastResId(activity.context, R.string.act_apply_failed);
    }
}
