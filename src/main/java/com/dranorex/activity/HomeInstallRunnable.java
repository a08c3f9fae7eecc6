/*
 * Task for HomeActivity that closes the progress dialog and then starts the APK install.
 */
package com.dranorex.activity;

class HomeInstallRunnable implements Runnable {
    @Override
    public void run() {
        // Cancelled before installApk runs.
        activity.progressDialog.cancel();
        activity.installApk();
    }

    HomeInstallRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;

}
