package com.dranorex.activity;

import android.view.View;

/**
 * Click handler whose onClick has no effect.
 */
class SubjectNewEmptyClickListener implements View.OnClickListener {
    final SubjectNewActivity activity;

    SubjectNewEmptyClickListener(SubjectNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
