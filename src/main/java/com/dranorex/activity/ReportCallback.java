/*
 * Handles the reply to a comment report: after the base success step, the server's message is
 * shown as a toast on the detail screen, whose context is reached through ReportConfirmListener
 * and then CommentLongClickListener.
 */
package com.dranorex.activity;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class ReportCallback extends JsonResponseHandler {
    final ReportConfirmListener owner;

    ReportCallback(ReportConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        handleResponse((ResponeNone) obj);
    }

    public void handleResponse(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            ToastUtils.showToast(owner.owner.activity.context, response.getMsg());
        } else {
            ToastUtils.showToast(owner.owner.activity.context, response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
