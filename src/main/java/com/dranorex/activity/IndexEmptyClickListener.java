/*
 * Click listener whose onClick does nothing; setting it on a view makes that view clickable
 * without any action.
 */
package com.dranorex.activity;

import android.view.View;

class IndexEmptyClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
    }

    IndexEmptyClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
