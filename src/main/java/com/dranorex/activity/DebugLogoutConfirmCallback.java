/*
 * Confirm action of the debug logout dialog. It clears the login through User.Logout and then
 * closes the debug settings screen.
 */
package com.dranorex.activity;

import com.dranorex.bean.User;
import com.dranorex.util.Callback;

/**
 * Runs when logout is confirmed and reaches the debug activity through its parent listener.
 */
class DebugLogoutConfirmCallback implements Callback {
    /**
     * Holds the listener, not the activity, so the activity is read as parent.activity.
     */
    final DebugLogoutClickListener parent;

    DebugLogoutConfirmCallback(DebugLogoutClickListener parent){
        this.parent = parent;
    }

    @Override
    public void execute() {
        // 注销
        User.Logout(this.parent.activity.context);
        // 关闭当前Activity
        this.parent.activity.finish();
    }
}
