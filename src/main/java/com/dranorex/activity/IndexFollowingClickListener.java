/*
 * Drawer item in IndexActivity that opens the list of users the current user follows.
 */
package com.dranorex.activity;

import android.view.View;

class IndexFollowingClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        UserListActivity.launchMyFollows(activity.context);
        // The drawer is closed after the list has been launched.
        activity.closeDrawerIfOpen();
    }

    IndexFollowingClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
