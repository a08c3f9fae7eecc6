package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

/**
 * Opens the profile of the user id on detailBean, which must already be set when clicked.
 */
class SubjectNewUserClickListener implements View.OnClickListener {
    final SubjectNewActivity activity;

    SubjectNewUserClickListener(SubjectNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // go user page
        IntentNavigator.openUserShow(activity.context, new Intent(),
                15, activity.detailBean.getUserinfoid());
    }
}
