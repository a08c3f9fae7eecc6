/*
 * Pull-to-refresh handler for the great-user list: a pull may start only when PtrDefaultHandler's
 * default check says the content can be pulled down, and once a refresh begins it calls loadUsers
 * on the activity.
 */
package com.dranorex.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class GreatUserRefreshHandler extends PtrDefaultHandler {
    final GrateUserListActivity activity;

    GreatUserRefreshHandler(GrateUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.loadUsers();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }
}
