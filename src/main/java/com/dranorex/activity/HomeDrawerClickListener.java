/*
 * Click handler that gates the user drawer on login state. When the user is logged out, it locks
 * the drawer closed and starts LoginActivity. When the user is logged in, it unlocks the drawer,
 * refreshes user info if the fragment exists and opens the drawer view.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dranorex.bean.User;

class HomeDrawerClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!User.checkLogin(activity.context)) {
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            LoginActivity.start(activity.context, new Intent());
        } else {
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            if (activity.userInfoFragment != null)
                activity.userInfoFragment.requestUserInfo();
            activity.drawerLayout.openDrawer(activity.drawerView);
        }
    }

    HomeDrawerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;
}
