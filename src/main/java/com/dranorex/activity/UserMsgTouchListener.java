package com.dranorex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranorex.util.KeyboardUtil;

class UserMsgTouchListener implements View.OnTouchListener {
    final UserMsgActivity activity;

    UserMsgTouchListener(UserMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtil.hideKeyboard(activity.context);
        // Returns false so the touch is not consumed. The list still scrolls and clicks after the
        // keyboard is hidden.
        return false;
    }
}
