/*
 * Screen and list helpers: unit conversion through display metrics, screen width, a process-wide
 * fast-click guard, alternating row colours and compact count text.
 */
package com.dranorex.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.dranorex.R;

public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        // The int cast truncates: 1.5 dp at density 1.5 is 2.25 px and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 防止快速点击
     */
    private static long lastClickTime;
    /**
     * lastClickTime is shared by all callers and only moves when a click is accepted; clicks at t,
     * t+400 and t+600 ms give false, true, false.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 每行颜色
     */
    public static void setRowBackground(int pos, View v){
        if(pos%2 == 0){
            v.setBackgroundColor(v.getContext().getResources().getColor(R.color.white));
        }else {
            v.setBackgroundColor(v.getContext().getResources().getColor(R.color.key_line_bg_color));
        }
    }

    public static String formatCount(int count){
        // Above 9999 shows tens of thousands with one truncated decimal: 12345 gives 1 and
        // 2345/1000=2, so "1.2万"; 9999 stays "9999".
        return count > 9999 ? (count / 10000 + "." + count % 10000 / 1000 + "万") : (count + "");
    }
   
}
