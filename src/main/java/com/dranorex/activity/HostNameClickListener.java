/*
 * Opens the user page of the subject's host, reading the user id from the activity's subjectDetail
 * when the tap happens rather than when the listener was built.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

class HostNameClickListener implements View.OnClickListener {
    final SubjectDetailCallback parent;

    HostNameClickListener(SubjectDetailCallback parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openUserShow(
                this.parent.activity.context,
                new Intent(),
                15,
                this.parent.activity.subjectDetail.getUserinfoid()
        );
    }
}
