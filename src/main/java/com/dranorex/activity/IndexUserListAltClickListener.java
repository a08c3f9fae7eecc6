package com.dranorex.activity;

import android.view.View;

class IndexUserListAltClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        UserListActivity.launchFollowing(activity.context);
        activity.closeDrawerIfOpen();
    }

    IndexUserListAltClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
