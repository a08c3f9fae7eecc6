/*
 * Runnable that cancels the index activity's progress dialog and then calls its installApk method.
 */
package com.dranorex.activity;

class IndexDismissRunnable implements Runnable {
    IndexDismissRunnable(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.cancel();
        activity.installApk();
    }

    final IndexActivity activity;

}
