package com.dranorex.fragment;

import android.view.View;

import com.dranorex.util.IntentNavigator;

class TextActionClickListener implements View.OnClickListener {
    final String text;
    final HomeUserInfoFragment outerItem;

    TextActionClickListener(HomeUserInfoFragment homeUserInfoFragment, String text) {
        this.outerItem = homeUserInfoFragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openWebPage(outerItem.context, text);
        outerItem.hideDrawer();
    }
}
