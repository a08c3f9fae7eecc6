/*
 * Opens ChoiceSiteActivity from the subject detail screen for the current subject.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class SubjectChoiceSiteClickListener implements View.OnClickListener {
    final SubjectDetailActivity activity;

    SubjectChoiceSiteClickListener(SubjectDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes subjectId under "action_subject_id". The result returns with request code 0.
        Intent choiceIntent = new Intent(this.activity.context, ChoiceSiteActivity.class);
        choiceIntent.putExtra("action_subject_id", this.activity.subjectId);
        // The activity has to check request code 0 in its result handling to receive this result.
        this.activity.startActivityForResult(choiceIntent, 0);
    }
}
