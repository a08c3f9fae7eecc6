package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.FavouriteListActivity;

class FavouriteClickListener implements View.OnClickListener {
    final HomeUserInfoFragment fragment;

    FavouriteClickListener(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.context.startActivity(new Intent(fragment.context,FavouriteListActivity.class));
        fragment.hideDrawer();
    }
}
