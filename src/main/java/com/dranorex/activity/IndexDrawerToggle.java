/*
 * Drawer toggle for the index screen, built on the support v4 toggle with a drawer icon resource.
 * Opening any drawer refreshes the login state first. Only the drawer with id user_info_me also
 * sends a getMyUser request, with the reply going to the activity's userInfoCallback.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.http.ApiRequests;

class IndexDrawerToggle extends ActionBarDrawerToggle {
    @Override
    public void onDrawerOpened(View drawerView) {
        activity.updateLoginState();
        if (drawerView.getId() == R.id.user_info_me) {
            // A fresh, default CommonRequestPrm is sent as the request parameters on every open.
            ApiRequests.getMyUser(activity.context, new CommonRequestPrm(),
                    activity.userInfoCallback);
        }
        // The base class update runs after the refresh and request have been started.
        super.onDrawerOpened(drawerView);

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    IndexDrawerToggle(IndexActivity activity, Activity host, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(host, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    final IndexActivity activity;
}
