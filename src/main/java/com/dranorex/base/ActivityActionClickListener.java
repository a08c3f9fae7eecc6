package com.dranorex.base;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    ActivityActionClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click calls the activity's initListeners again.
     */
    @Override
    public void onClick(View view) {
        this.activity.initListeners();
    }
}
