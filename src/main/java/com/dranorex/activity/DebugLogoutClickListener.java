/*
 * Wires the debug settings logout button to a confirmation dialog. The confirm action is
 * DebugLogoutConfirmCallback, which reaches the activity back through this listener.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.util.DialogUtils;

/**
 * Only shows a confirmation. Logout and finish run only from the DebugLogoutConfirmCallback passed
 * here.
 */
class DebugLogoutClickListener implements View.OnClickListener {
    final SettingDebugActivity activity;

    DebugLogoutClickListener(SettingDebugActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The fourth argument is null, so no second callback is passed.
        DialogUtils.showConfirmDialog(
                activity.context,
                activity.context.getString(R.string.setting_logout_confirm),
                new DebugLogoutConfirmCallback(this),
                null
        );
    }
}
