/*
 * Reply handler for a profile-screen request whose reply carries no data.
 */
package com.dranorex.activity;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;

/**
 * Reply handler typed as ResponeNone; onSuccess casts to it, and both success and failure only
 * pass through to the base handler.
 */
class UserShowAckHandler extends JsonResponseHandler {
	private final UserShowActivity activity;

	UserShowAckHandler(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(Object reponse) {
		handleResponse((ResponeNone) reponse);
	}

	public void handleResponse(ResponeNone reponse) {
		super.onSuccess(reponse);
		if (reponse.getStatus() == 1) {
		}
	}

	/**
	 * Names the class the base handler parses replies into, which matches the cast in onSuccess.
	 */
	@Override protected Class<?> getRefectClass() {
		return ResponeNone.class;
	}

	@Override public void onFailure(Throwable error) {
		super.onFailure(error);
	}
}
