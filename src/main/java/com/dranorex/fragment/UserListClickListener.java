package com.dranorex.fragment;

import android.view.View;

import com.dranorex.activity.UserListActivity;

class UserListClickListener implements View.OnClickListener {
    final HomeUserInfoFragment fragment;

    UserListClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        UserListActivity.launchFollowers(fragment.context);
        fragment.hideDrawer();
    }
}
