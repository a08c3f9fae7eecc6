/*
 * SubjectMeCallback sets this on the join tab; a tap selects tab 1 on the activity and redraws the
 * tabs to match.
 */
package com.dranorex.activity;

import android.view.View;

class MeJoinClickListener implements View.OnClickListener {
    final SubjectMeCallback parent;

    MeJoinClickListener(SubjectMeCallback parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.tabIndex = 1;
        this.parent.activity.updateTabs();
    }
}
