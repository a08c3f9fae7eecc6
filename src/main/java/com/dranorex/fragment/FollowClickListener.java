package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.UserFollowActivity;

class FollowClickListener implements View.OnClickListener {
    final HomeUserInfoFragment outerItem;

    FollowClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        outerItem.startActivity(new Intent(outerItem.context, UserFollowActivity.class));
        outerItem.hideDrawer();
    }
}
