/*
 * Routes the splash screen onward: message 0 starts LoginActivity and message 1 starts
 * HomeActivity. It overrides dispatchMessage rather than handleMessage, and finishes the splash
 * activity after every message, including codes that start nothing.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what){
            case 0:{
                activity.startActivity(new Intent(activity.context, LoginActivity.class));
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity.context, HomeActivity.class));
                break;
            }
        }
        activity.finish();
    }
}
