package com.dranorex.activity;

import android.view.View;

class SubjectSquareHotTabListener implements View.OnClickListener {
    final SubjectSquareCallback parent;

    SubjectSquareHotTabListener(SubjectSquareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Selects tab index 1 and redraws the tabs. This listener is attached to newestTab.
        parent.activity.tabIndex = 1;
        parent.activity.refreshTabs();
    }
}
