/*
 * Handles the server reply to a story attitude request sent by AttitudeClickListener. It only logs
 * the outcome. The row's count, icon and the liked set were already changed before the request
 * went out.
 */
package com.dranorex.adapter;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;

class AttitudeCallback extends JsonResponseHandler {
    final AttitudeClickListener parent;

    AttitudeCallback(AttitudeClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((ResponeNone) response);
    }

    public void handleResponse(ResponeNone response) {
        super.onSuccess(response);
        // Status 1 counts as success; any other status logs the reply's message.
        if (response.getStatus() == 1) {
            Logger.log("PalceAdapter", "attitude");
        } else {
            Logger.log("PalceAdapter attitude", "faile " + response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
