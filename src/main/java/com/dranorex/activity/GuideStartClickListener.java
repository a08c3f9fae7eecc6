/*
 * Leaves the guide: the first-run flag is saved as false, then HomeActivity opens when the stored
 * name and password are both non-blank or the skip flag is set, and LoginActivity opens otherwise.
 * The guide finishes in both cases.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.User;

class GuideStartClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
        User.saveUserFirstPref(activity.context, false);
        // && binds tighter than ||, so the skip flag alone is enough to go to HomeActivity.
        if (!TextUtils.isEmpty(User.getUserNamePref(activity.context).trim())
                && !TextUtils.isEmpty(User.getUserPWDPref(activity.context).trim())
                || User.getUserSkipPref(activity.context)) {
            activity.startActivity(new Intent(activity.context, HomeActivity.class));
        } else {
            activity.startActivity(new Intent(activity.context, LoginActivity.class));
        }
        activity.finish();
    }
}
