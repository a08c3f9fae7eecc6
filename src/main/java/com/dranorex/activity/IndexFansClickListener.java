/*
 * Drawer item in IndexActivity that opens the follower list.
 */
package com.dranorex.activity;

import android.view.View;

class IndexFansClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        UserListActivity.launchFollowers(activity.context);
        // The drawer is closed after the list has been launched.
        activity.closeDrawerIfOpen();
    }

    IndexFansClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
