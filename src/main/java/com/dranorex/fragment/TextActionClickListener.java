package com.dranorex.fragment;

import android.view.View;

import com.dranorex.util.IntentNavigator;

class TextActionClickListener implements View.OnClickListener {
    final String text;
    final HomeUserInfoFragment fragment;

    TextActionClickListener(HomeUserInfoFragment homeUserInfoFragment, String text) {
        this.fragment = homeUserInfoFragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openWebPage(fragment.context, text);
        fragment.hideDrawer();
    }
}
