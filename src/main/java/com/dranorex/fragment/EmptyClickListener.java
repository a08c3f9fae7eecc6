package com.dranorex.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final HomeUserInfoFragment fragment;

    EmptyClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
