/*
 * Builds a borderless dialog that holds one centred line of text from a string resource and
 * dismisses itself on a timer once shown. The constructor sets up the window, show() posts the
 * dialog itself as a Runnable 1500 ms ahead, and run() closes it.
 */
package com.dranorex.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.dranorex.util.ScreenUtils;

/**
 * A short message in a small dark box that closes itself after 1.5 s.
 */
public class ToastDialog extends Dialog implements Runnable {
    /**
     * A no-argument Handler binds to the looper of the thread that builds the dialog, so run() is
     * posted back to that thread.
     */
    private final Handler handler = new Handler();

    public ToastDialog(Context context, int resId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(context);
        int padding = ScreenUtils.dpToPx(context, 16);
        // Horizontal padding is 16 dp and vertical padding is half of that, 8 dp.
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xcc000000);
        text.setText(resId);
        setContentView(text);
        // With a transparent window background and zero dim, only the text box is visible and the
        // screen behind it stays undimmed.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(this, 1500);
    }

    @Override
    public void run() {
        // The dialog may already have been closed within the 1.5 s, and this check skips a second
        // dismiss in that case.
        if (isShowing()) {
            dismiss();
        }
    }
}
