package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.FavouriteListActivity;

class FavouriteClickListener implements View.OnClickListener {
    final HomeUserInfoFragment outerItem;

    FavouriteClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        outerItem.context.startActivity(new Intent(outerItem.context,FavouriteListActivity.class));
        outerItem.hideDrawer();
    }
}
