/*
 * SubjectDetailCallback sets this on the newest tab; a tap sets the activity's sort type to 1 and
 * redraws the sort tabs.
 */
package com.dranorex.activity;

import android.view.View;

class ShowNewClickListener implements View.OnClickListener {
    final SubjectDetailCallback parent;

    ShowNewClickListener(SubjectDetailCallback parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.sortType = 1;
        this.parent.activity.updateSortTabs();
    }
}
