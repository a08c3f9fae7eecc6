/*
 * Handles the play-record request's reply: it names ResponeNone as the type the JSON is parsed
 * into and passes a success to the base handler unchanged.
 */
package com.dranorex.audio.player;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;

class PlayResponseCallback extends JsonResponseHandler {
    final PlayService service;

    PlayResponseCallback(PlayService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        handleSuccess((ResponeNone) response);
    }

    public void handleSuccess(ResponeNone response) {
        super.onSuccess(response);
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
