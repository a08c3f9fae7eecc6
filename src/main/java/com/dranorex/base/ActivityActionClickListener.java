/*
 * Ties a view's clicks to the action handler of one BaseFragmentActivity; it holds only that
 * activity and ignores which view was clicked.
 */
package com.dranorex.base;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    ActivityActionClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click calls the activity's onActionClicked.
     */
    @Override
    public void onClick(View view) {
        this.activity.onActionClicked();
    }
}
