/*
 * Asks a logged-in user to confirm unfollowing the shown place. Only the dialog's confirm path,
 * through UnfollowConfirmListener, sends the request, and null is passed as the last argument.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.User;
import com.dranorex.util.DialogUtils;

class UnfollowClickListener implements View.OnClickListener {
    final PlaceShowActivity activity;

    UnfollowClickListener(PlaceShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(this.activity.context)) {
            DialogUtils.showConfirmDialog(this.activity.context,
                    this.activity.context.getString(R.string.sure_unfollow_place),
                    new UnfollowConfirmListener(this), null);
        }
    }
}
