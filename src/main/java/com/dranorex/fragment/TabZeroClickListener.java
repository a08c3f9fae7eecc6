package com.dranorex.fragment;

import android.view.View;

class TabZeroClickListener implements View.OnClickListener {
    final SubjectDataCallback outerItem;


    TabZeroClickListener(SubjectDataCallback subjectDataCallback) {
        this.outerItem = subjectDataCallback;
    }

    @Override
    public void onClick(View v) {
        outerItem.outerFragment.selectedTab = 0;
        outerItem.outerFragment.refreshTabs();
    }
}
