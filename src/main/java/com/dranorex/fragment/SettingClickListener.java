package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.SettingActivity;

class SettingClickListener implements View.OnClickListener {
    final HomeUserInfoFragment outerItem;

    SettingClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        outerItem.context.startActivity(new Intent(outerItem.context, SettingActivity.class));
        outerItem.hideDrawer();
    }
}
