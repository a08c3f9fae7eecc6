/*
 * Handles the server reply to a CommonEditActivity save: on status 1 it returns the trimmed edited
 * text to the caller under "content" with RESULT_OK and closes the screen, and any other status
 * shows the server message and keeps the screen open.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class CommonEditResultHandler extends JsonResponseHandler {
	private final CommonEditActivity activity;

	CommonEditResultHandler(CommonEditActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(Object reponse) {
		handleResponse((ResponeNone) reponse);
	}

	public void handleResponse(ResponeNone reponse) {
		super.onSuccess(reponse);
		if (reponse.getStatus() == 1) {
			Intent intent = activity.getIntent();
			intent.putExtra("content", activity.editText.getText().toString().trim());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			ToastUtils.showToast(activity.context, reponse.getMsg());
		}
	}

	/**
	 * Replies are parsed as ResponeNone, matching the cast in onSuccess.
	 */
	@Override protected Class<?> getRefectClass() {
		return ResponeNone.class;
	}
}
