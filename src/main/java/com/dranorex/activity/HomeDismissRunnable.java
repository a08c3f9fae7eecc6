package com.dranorex.activity;

class HomeDismissRunnable implements Runnable {
    @Override
    public void run() {
        activity.progressDialog.cancel();
        activity.installApk();
    }

    HomeDismissRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;

}
