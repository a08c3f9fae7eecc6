/*
 * Handles the server reply to the arrived request sent by ArrivedClickListener, and reaches the
 * place activity through that listener's activity field.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

/**
 * Updates arrivedButton once the arrived request succeeds.
 */
class ArrivedCallback extends JsonResponseHandler{
    final ArrivedClickListener parent;

    ArrivedCallback(ArrivedClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ResponeNone) response);
    }

    @Override
    protected Class<?> getRefectClass() {
        // Tells the base handler to parse the reply as ResponeNone, which the cast in onSuccess
        // relies on.
        return ResponeNone.class;
    }

    /**
     * Status 1 sets arrivedButton to the arrived text and makes it unclickable, so the request
     * cannot be sent twice. Any other status only shows the server message as a toast.
     */
    public void handleResult(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            this.parent.activity.arrivedButton.setText(R.string.arrived);
            this.parent.activity.arrivedButton.setClickable(false);
        } else {
            ToastUtils.showToast(this.parent.activity.context, response.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

}
