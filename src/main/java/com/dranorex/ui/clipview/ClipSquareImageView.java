/*
 * Fixes the shared crop view's frame ratio at 1, so the crop frame is square.
 */
package com.dranorex.ui.clipview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Square clip frame, for 256x256 head images.
 */
public class ClipSquareImageView extends ClipImageView {

    public ClipSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 1f);
    }
}
