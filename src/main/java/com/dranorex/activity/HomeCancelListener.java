/*
 * Cancelling the dialog this listener is attached to finishes HomeActivity as well.
 */
package com.dranorex.activity;

import android.content.DialogInterface;

class HomeCancelListener implements DialogInterface.OnCancelListener {
    final HomeActivity activity;

    HomeCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
