/*
 * Click handler of the hot tab. It marks tab 0 as selected on the outer fragment reached through
 * the callback, then asks that fragment to redraw its tabs.
 */
package com.dranorex.fragment;

import android.view.View;

class HotTabClickListener implements View.OnClickListener {
    final SubjectDataCallback callback;


    HotTabClickListener(SubjectDataCallback subjectDataCallback) {
        this.callback = subjectDataCallback;
    }

    @Override
    public void onClick(View v) {
        // Set before refreshTabs so that the redraw sees the new choice.
        callback.outerFragment.selectedTab = 0;
        callback.outerFragment.refreshTabs();
    }
}
