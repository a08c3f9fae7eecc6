package com.dranorex.fragment;

import android.view.View;
import android.widget.AdapterView;

class UserFollowItemClickListener implements  AdapterView.OnItemClickListener {
    final UserFollowFragment fragment;

    UserFollowItemClickListener(UserFollowFragment userFollowFragment) {
        this.fragment = userFollowFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
