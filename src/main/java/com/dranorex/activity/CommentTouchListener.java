/*
 * Any touch on the attached view hides the keyboard, and returning false leaves the event
 * unconsumed, so the view still handles it normally.
 */
package com.dranorex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dranorex.util.KeyboardUtil;

class CommentTouchListener implements View.OnTouchListener {
    final DetailActivity activity;

    CommentTouchListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(activity.context);
        return false;
    }
}
