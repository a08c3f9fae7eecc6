/*
 * Hot sort tab of the subject detail screen, reached through SubjectDetailCallback's activity.
 */
package com.dranorex.activity;

import android.view.View;

class ShowHotClickListener implements View.OnClickListener {
    /**
     * Only parent.activity is touched.
     */
    final SubjectDetailCallback parent;

    ShowHotClickListener(SubjectDetailCallback parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // sortType 0 belongs to the hot tab, and updateSortTabs applies it.
        this.parent.activity.sortType = 0;
        this.parent.activity.updateSortTabs();
    }
}
