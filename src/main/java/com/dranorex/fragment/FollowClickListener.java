package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.UserFollowActivity;

class FollowClickListener implements View.OnClickListener {
    final HomeUserInfoFragment fragment;

    FollowClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, UserFollowActivity.class));
        fragment.hideDrawer();
    }
}
