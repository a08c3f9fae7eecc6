package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

/**
 * Same action as SubjectNewUserClickListener: opens the profile of detailBean's user id.
 */
class SubjectNewAuthorClickListener implements View.OnClickListener {
    final SubjectNewActivity activity;

    SubjectNewAuthorClickListener(SubjectNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // go user page
        IntentNavigator.openUserShow(activity.context, new Intent(),
                15, activity.detailBean.getUserinfoid());
    }
}
