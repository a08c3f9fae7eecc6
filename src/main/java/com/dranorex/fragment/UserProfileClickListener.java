package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.FromAction;
import com.dranorex.bean.User;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.ParseUtils;

class UserProfileClickListener implements View.OnClickListener {

    final HomeUserInfoFragment fragment;

    UserProfileClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openUserShow(fragment.context, new Intent(), FromAction.FROM_INDEX, ParseUtils.toInt(User.getUserinfoidPref(fragment.context)));
        fragment.hideDrawer();

    }
}
