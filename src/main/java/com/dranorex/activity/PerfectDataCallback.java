/*
 * Handles a ResponeNone reply on behalf of PerfectUserDataActivity. Status 1 opens
 * SubscribeTrackUsersActivity, and any other status shows the server message as a toast.
 */
package com.dranorex.activity;

import android.content.Intent;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

import org.apache.http.Header;

class PerfectDataCallback extends JsonResponseHandler{
    final PerfectUserDataActivity activity;

    PerfectDataCallback(PerfectUserDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, Object response) {
        handleResult(statusCode, headers, (ResponeNone)response);
    }

    public void handleResult(int statusCode, Header[] headers, ResponeNone response) {
        super.onSuccess(statusCode, headers, response);
        if (response.getStatus() == 1) {
            // The current activity is not finished, so it stays on the back stack below the new
            // screen.
            activity.startActivity(new Intent(activity.context, SubscribeTrackUsersActivity.class));
        } else {
            ToastUtils.showToast(activity.context, response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }

}
