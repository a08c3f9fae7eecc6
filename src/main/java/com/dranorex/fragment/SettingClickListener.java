package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.SettingActivity;

class SettingClickListener implements View.OnClickListener {
    final HomeUserInfoFragment fragment;

    SettingClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.context.startActivity(new Intent(fragment.context, SettingActivity.class));
        fragment.hideDrawer();
    }
}
