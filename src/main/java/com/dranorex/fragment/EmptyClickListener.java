package com.dranorex.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final HomeUserInfoFragment outerItem;

    EmptyClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
