package com.dranorex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.y;

import com.dranorex.R;

public class DialogUtils {

    /**
     * Both buttons run their callback and then dismiss the dialog; a null callback only dismisses
     * it.
     */
    public static void showConfirmDialog(Context ctx, String msg, final Callback positiveCallback, final Callback negativeCallback){
        y builder=new y(ctx);
        builder.a(msg);
        builder.a(R.string.ok,new PositiveClickListener(positiveCallback));
        builder.b(R.string.cancel, new NegativeClickListener(negativeCallback));
        builder.c();
    }

    /**
     * Offers only an OK button; cancelListener handles dismissal by back or an outside touch.
     */
    public static void showCancelableDialog(Context ctx, String msg, Callback callback, DialogInterface.OnCancelListener cancelListener){
        y builder=new y(ctx);
        builder.a(msg);
        builder.a(R.string.ok,new NeutralClickListener(callback));
        builder.a(cancelListener);
        builder.c();
    }
}
