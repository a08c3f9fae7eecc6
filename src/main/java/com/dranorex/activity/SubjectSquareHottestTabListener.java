/*
 * Hottest tab of the subject square screen, acting on the activity held by SubjectSquareCallback.
 * SubjectSquareNewestTabListener uses index 1 for the other tab.
 */
package com.dranorex.activity;

import android.view.View;

class SubjectSquareHottestTabListener implements View.OnClickListener {
    final SubjectSquareCallback parent;

    SubjectSquareHottestTabListener(SubjectSquareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Selects tab index 0 and redraws the tabs. This listener is attached to hottestTab.
        parent.activity.tabIndex = 0;
        parent.activity.refreshTabs();
    }
}
