/*
 * Handles a ResponeNone reply for the place activity and reacts only when it fails. A status other
 * than 1 shows the server message as a toast, and status 1 changes nothing on screen.
 */
package com.dranorex.activity;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class PlaceCheckCallback extends JsonResponseHandler{
    final PlaceShowActivity activity;

    PlaceCheckCallback(PlaceShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ResponeNone) response);
    }

    public void handleResult(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() != 1) {
            ToastUtils.showToast(this.activity.context, response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }

}
