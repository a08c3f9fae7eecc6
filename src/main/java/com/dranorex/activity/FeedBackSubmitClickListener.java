/*
 * Submits feedback: the input is trimmed, and empty or whitespace-only text returns early with no
 * request; otherwise a RequestFeedBack goes out and the activity's submitCallback handles the
 * reply.
 */
package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.Request.RequestFeedBack;
import com.dranorex.http.ApiRequests;

class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ApiRequests.sendFeedback(activity.context, new RequestFeedBack(content), activity.submitCallback);
    }
}
