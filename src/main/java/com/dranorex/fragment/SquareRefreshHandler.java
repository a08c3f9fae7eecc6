/*
 * Runs the square page's pull-to-refresh. A refresh begins by sending the index request with the
 * fragment's dataCallback, whose onFinish closes the header. A pull is allowed only when
 * PtrDefaultHandler finds the content scrolled to its top.
 */
package com.dranorex.fragment;

import android.view.View;

import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.http.ApiRequests;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class SquareRefreshHandler extends PtrDefaultHandler {
    final HomeSquareFragment outerFragment;

    SquareRefreshHandler(HomeSquareFragment fragment) {
        super();
        outerFragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ApiRequests.loadIndexV1(outerFragment.context, new CommonRequestPrm(), outerFragment.dataCallback);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

}
