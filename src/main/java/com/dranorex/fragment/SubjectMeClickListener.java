package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.SubjectMeActivity;

class SubjectMeClickListener implements View.OnClickListener {
    final HomeUserInfoFragment outerItem;

    SubjectMeClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        outerItem.context.startActivity(new Intent(outerItem.context, SubjectMeActivity.class));
        outerItem.hideDrawer();
    }
}
