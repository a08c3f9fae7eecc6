/*
 * Handles the reply to a feedback submission: a progress dialog shows from onStart until onFinish,
 * status 1 closes the feedback screen, and any other status shows the server message as a toast.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class FeedBackCallback extends JsonResponseHandler {
    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        handleResponse((ResponeNone) obj);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog(R.string.facebooking);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissProgressDialog();
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }

    public void handleResponse(ResponeNone response) {
        // The base success step runs before the status is checked.
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            activity.finish();
        } else {
            ToastUtils.showToast(activity.context, response.getMsg());
        }
    }
}
