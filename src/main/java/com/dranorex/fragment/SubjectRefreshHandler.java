package com.dranorex.fragment;

import android.view.View;

import com.dranorex.bean.Request.RequestSubjectList;
import com.dranorex.http.ApiRequests;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class SubjectRefreshHandler extends PtrDefaultHandler {

    final HomeSubjectFragment fragment;

    SubjectRefreshHandler(HomeSubjectFragment homeSubjectFragment) {
        this.fragment = homeSubjectFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        ApiRequests.getSubjectList(fragment.context, new RequestSubjectList(fragment.subjectKey), fragment.dataCallback);

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

    }
}
