package com.dranorex.fragment;

import android.view.View;

import com.dranorex.activity.UserListActivity;

class UserListClickListener implements View.OnClickListener {
    final HomeUserInfoFragment outerItem;

    UserListClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        UserListActivity.launchFollowing(outerItem.context);
        outerItem.hideDrawer();
    }
}
