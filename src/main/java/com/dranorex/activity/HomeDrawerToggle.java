/*
 * Drawer toggle tied to the home toolbar that asks the user info fragment to refresh each time a
 * drawer opens, after the base class updates the toggle. Closing only defers to the base class.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class HomeDrawerToggle extends ActionBarDrawerToggle {
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Requires userInfoFragment to be set by the time a drawer opens.
        activity.userInfoFragment.requestUserInfo();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    HomeDrawerToggle(HomeActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int opendrawer, int closedrawer) {
        super(hostActivity, drawerLayout, toolbar, opendrawer, closedrawer);
        this.activity = activity;
    }

    final HomeActivity activity;
}
