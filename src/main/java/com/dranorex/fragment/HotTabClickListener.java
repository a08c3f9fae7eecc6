package com.dranorex.fragment;

import android.view.View;

class HotTabClickListener implements View.OnClickListener {
    final SubjectDataCallback outerItem;


    HotTabClickListener(SubjectDataCallback subjectDataCallback) {
        this.outerItem = subjectDataCallback;
    }

    @Override
    public void onClick(View v) {
        outerItem.outerFragment.selectedTab = 0;
        outerItem.outerFragment.refreshTabs();
    }
}
