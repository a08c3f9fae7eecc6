/*
 * Newest tab of the subject square screen, acting on the activity held by SubjectSquareCallback.
 * SubjectSquareHottestTabListener uses index 0 for the other tab.
 */
package com.dranorex.activity;

import android.view.View;

class SubjectSquareNewestTabListener implements View.OnClickListener {
    final SubjectSquareCallback parent;

    SubjectSquareNewestTabListener(SubjectSquareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Selects tab index 1 and redraws the tabs. This listener is attached to newestTab.
        parent.activity.tabIndex = 1;
        parent.activity.refreshTabs();
    }
}
