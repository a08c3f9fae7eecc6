package com.dranorex.fragment;

import android.view.View;

class NewestTabClickListener implements View.OnClickListener {
    final SubjectDataCallback outerItem;


    NewestTabClickListener(SubjectDataCallback subjectDataCallback) {
        this.outerItem = subjectDataCallback;
    }

    @Override
    public void onClick(View v) {
        outerItem.outerFragment.selectedTab = 1;
        outerItem.outerFragment.refreshTabs();
    }
}
