package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.Request.RequestSendMsg;
import com.dranorex.http.ApiRequests;

class UserMsgSendClickListener implements View.OnClickListener {
    final UserMsgActivity activity;

    UserMsgSendClickListener(UserMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.inputEdit.getText().toString()
                .trim())) {
            String text = activity.inputEdit.getText().toString()
                    .trim();
            // The field is cleared before the request goes out, so the text is gone whatever the
            // request's outcome.
            activity.inputEdit.setText("");
            ApiRequests.getUserMessage(activity.context, new RequestSendMsg(activity.userId, text),
                    activity.sendListener);
        }
    }
}
