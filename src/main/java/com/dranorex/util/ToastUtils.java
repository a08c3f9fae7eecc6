/*
 * Shows short toasts from text or a string resource; empty or null text shows nothing.
 */
package com.dranorex.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context ctx,String msg){
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(ctx,msg,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No emptiness check here; the resource id must exist.
     */
    public static void showToastResId(Context ctx,int msgResId){
        Toast.makeText(ctx,ctx.getString(msgResId),Toast.LENGTH_SHORT).show();
    }
}
