/*
 * Drives the follow list's pull-to-refresh. Starting a refresh sends the follow request with the
 * fragment's shared dataCallback, which later closes the header. A pull is allowed only when
 * PtrDefaultHandler finds the content scrolled to its top.
 */
package com.dranorex.fragment;

import android.view.View;

import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.http.ApiRequests;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class FollowRefreshHandler extends PtrDefaultHandler {
    final HomeFollowFragment outerFragment;

    FollowRefreshHandler(HomeFollowFragment fragment) {
        super();
        outerFragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ApiRequests.followV1(outerFragment.context, new CommonRequestPrm(), outerFragment.dataCallback);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
