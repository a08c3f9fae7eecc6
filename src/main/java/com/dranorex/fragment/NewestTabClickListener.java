/*
 * Click handler of the newest tab. It marks tab 1 as selected on the outer fragment held by the
 * callback and then refreshes the tabs; the order matters because the refresh reads the new value.
 */
package com.dranorex.fragment;

import android.view.View;

class NewestTabClickListener implements View.OnClickListener {
    final SubjectDataCallback callback;


    NewestTabClickListener(SubjectDataCallback subjectDataCallback) {
        this.callback = subjectDataCallback;
    }

    @Override
    public void onClick(View v) {
        callback.outerFragment.selectedTab = 1;
        callback.outerFragment.refreshTabs();
    }
}
