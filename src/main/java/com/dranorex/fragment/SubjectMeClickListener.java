package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.SubjectMeActivity;

class SubjectMeClickListener implements View.OnClickListener {
    final HomeUserInfoFragment fragment;

    SubjectMeClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.context.startActivity(new Intent(fragment.context, SubjectMeActivity.class));
        fragment.hideDrawer();
    }
}
