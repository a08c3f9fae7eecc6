package com.dranorex.activity;

import android.content.Context;
import android.view.View;

import com.dranorex.bean.User;

class LoginCheckClickListener implements View.OnClickListener {
    final DetailResponseCallback callback;

    LoginCheckClickListener(DetailResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Context context = callback.activity.context;
        // The comment input gets the focus only when User.checkLoginGotoActivity returns true for this context.
        if (User.checkLoginGotoActivity(context)) {
            callback.activity.focusCommentInput();
        }
    }
}
