/*
 * Publish tab of the subject "me" screen, reached through SubjectMeCallback's activity.
 */
package com.dranorex.activity;

import android.view.View;

class MePublishClickListener implements View.OnClickListener {
    /**
     * Only parent.activity is used.
     */
    final SubjectMeCallback parent;

    MePublishClickListener(SubjectMeCallback parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Tab 0 is the publish tab, and updateTabs redraws both.
        this.parent.activity.tabIndex = 0;
        this.parent.activity.updateTabs();
    }
}
