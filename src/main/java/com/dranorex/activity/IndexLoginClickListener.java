/*
 * Click listener that starts LoginActivity for a result with request code 0, using IndexActivity's
 * activity field, then closes the drawer if it is open.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class IndexLoginClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        LoginActivity.startForResult(activity.activity, new Intent(), 0);
        activity.closeDrawerIfOpen();
    }

    IndexLoginClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
