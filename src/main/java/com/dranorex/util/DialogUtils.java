/*
 * Builds and shows an AlertDialog in one call, wrapping each Callback in a CallbackClickListener
 * for the buttons.
 */
package com.dranorex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dranorex.R;

public class DialogUtils {

    /**
     * OK runs positiveCallback and cancel runs negativeCallback, each through its own listener
     * instance.
     */
    public static void showConfirmDialog(Context ctx, String msg, final Callback positiveCallback, final Callback negativeCallback){
        AlertDialog.Builder builder=new AlertDialog.Builder(ctx);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok,new CallbackClickListener(positiveCallback));
        builder.setNegativeButton(R.string.cancel, new CallbackClickListener(negativeCallback));
        builder.show();
    }

    /**
     * Only an OK button is added; dismissing the dialog without it, for example with the back key,
     * reaches cancelListener instead of callback.
     */
    public static void showCancelableDialog(Context ctx, String msg, Callback callback, DialogInterface.OnCancelListener cancelListener){
        AlertDialog.Builder builder=new AlertDialog.Builder(ctx);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok,new CallbackClickListener(callback));
        builder.setOnCancelListener(cancelListener);
        builder.show();
    }
}
