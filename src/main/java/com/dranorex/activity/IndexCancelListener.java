/*
 * Dialog cancel listener that finishes the activity held in IndexActivity's activity field, so
 * cancelling the dialog closes that screen.
 */
package com.dranorex.activity;

import android.content.DialogInterface;

class IndexCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.activity.finish();
    }

    IndexCancelListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
