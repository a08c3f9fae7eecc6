/*
 * Runnable with an empty body, so posting or running it has no effect.
 */
package com.dranorex.activity;

class NoOpRunnable implements Runnable {
    final SplashActivity activity;

    NoOpRunnable(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
