/*
 * When run, asks the AbsApp application singleton to start its load through requestLoad.
 */
package com.dranorex.activity;

import com.dranorex.base.AbsApp;

class SplashInitRunnable implements Runnable{
    final SplashActivity activity;

    SplashInitRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AbsApp.getInstance().requestLoad();
    }
}
