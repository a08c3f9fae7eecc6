package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

/**
 * Thumbnail counterpart of HostNameClickListener, with the same code 15 and host userinfoid read
 * at click time.
 */
class HostHeadClickListener implements View.OnClickListener {
    final SubjectDetailCallback parent;

    HostHeadClickListener(SubjectDetailCallback parent){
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
