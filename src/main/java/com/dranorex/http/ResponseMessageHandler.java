/*
 * Forwards every message queued on the owner's Looper back to that owner's handleMessage.
 */
package com.dranorex.http;

import android.os.Handler;
import android.os.Message;

class ResponseMessageHandler extends Handler {
    final ResponseHandler owner;
    ResponseMessageHandler(ResponseHandler owner) {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        owner.handleMessage(msg);
    }
}
