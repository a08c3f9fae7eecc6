/*
 * Fixes the shared crop view's frame ratio at 2, so the frame is twice as wide as it is tall.
 */
package com.dranorex.ui.clipview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Clip frame of 2:1, for 640x320 backgrounds.
 */
public class ClipRectangleImageView extends ClipImageView {

    public ClipRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 2f);
    }
}
