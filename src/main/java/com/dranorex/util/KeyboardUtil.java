/*
 * Shows or hides the soft keyboard for the activity that a context belongs to. The methods hide
 * and show are aliases.
 */
package com.dranorex.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(Context context) {
        View view = focusedView(context);
        if (view != null) {
            imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the keyboard for the focused view, or forces it open when nothing has focus yet.
     */
    public static void showKeyboard(Context context) {
        View view = focusedView(context);
        if (view != null && view.hasFocus()) {
            imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hide(Context context) {
        hideKeyboard(context);
    }

    public static void show(Context context) {
        showKeyboard(context);
    }

    private static InputMethodManager imm(Context context) {
        // The input method manager comes from the system service of the given context.
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static View focusedView(Context context) {
        // A context that is not an Activity yields no view here. In that case hiding does nothing
        // and showing always falls back to a forced toggle.
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view stands in. Its window token still lets
        // hideKeyboard close the keyboard, but showKeyboard takes the forced path unless the decor
        // view itself has focus.
        return view != null ? view : activity.getWindow().getDecorView();
    }
}
