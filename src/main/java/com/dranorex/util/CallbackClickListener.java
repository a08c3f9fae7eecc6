/*
 * Adapts an optional Callback to a dialog button listener, so a button click runs the Callback's
 * execute method and then closes that dialog.
 */
package com.dranorex.util;

import android.content.DialogInterface;

final class CallbackClickListener implements DialogInterface.OnClickListener {
    final Callback callback;

    CallbackClickListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * The callback may be null. The dialog is dismissed in either case, after the callback
     * returns.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(callback!=null){
            callback.execute();
        }
        dialog.dismiss();
    }
}
