package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.util.DialogUtils;

/**
 * Only shows a confirmation. Logout and finish run only from the LogoutConfirmCallback passed
 * here.
 */
class LogoutClickListener2 implements View.OnClickListener {
    final SettingDebugActivity activity;

    LogoutClickListener2(SettingDebugActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(
                activity.context,
                activity.context.getString(R.string.setting_logout_confirm),
                new LogoutConfirmCallback(this),
                null
        );
    }
}
