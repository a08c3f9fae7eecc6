package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.User;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.ParseUtils;

class UserProfileClickListener implements View.OnClickListener {

    final HomeUserInfoFragment outerItem;

    UserProfileClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openUserShow(outerItem.context, new Intent(), 1, ParseUtils.toInt(User.getUserinfoidPref(outerItem.context)));
        outerItem.hideDrawer();

    }
}
