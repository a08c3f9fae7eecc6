package com.dranorex.fragment;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final SubjectDataCallback outerItem;


    TabOneClickListener(SubjectDataCallback subjectDataCallback) {
        this.outerItem = subjectDataCallback;
    }

    @Override
    public void onClick(View v) {
        outerItem.outerFragment.selectedTab = 1;
        outerItem.outerFragment.refreshTabs();
    }
}
