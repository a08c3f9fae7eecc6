/*
 * Handles the reply to the play record that PlayService.stopPlayback sends, casting it to
 * ResponeNone and passing it to the base onSuccess.
 */
package com.dranorex.audio;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;

class ResponseNoneCallback extends JsonResponseHandler {

    final PlayService service;

    ResponseNoneCallback(PlayService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        handleSuccess((ResponeNone) response);
    }

    public void handleSuccess(ResponeNone result) {
        super.onSuccess(result);
        if (result.getStatus() == 1) {

        }
    }

    @Override
    protected Class<?> getRefectClass() {
        // Names ResponeNone as the type that onSuccess casts the response to.
        return ResponeNone.class;
    }
}
