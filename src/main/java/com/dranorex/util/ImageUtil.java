/*
 * Decodes image files to bitmaps or drawables at a reduced size, and scales existing bitmaps to
 * exact sizes.
 */
package com.dranorex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtil {

    /**
     * Decodes the file with the largest power-of-two sample size that keeps both sides at least
     * width x height. Null when the file cannot be decoded.
     */
    public static Bitmap loadScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This first pass reads only the picture's dimensions and allocates no pixels.
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Example: a 4000x3000 file with a 1000x700 target tries sample 2 (2000x1500) and sample 4
        // (1000x750), which are both large enough, then stops at 8 (500x375). The file is
        // therefore decoded at sample 4. A zero or negative target leaves sample 1, which means
        // full size.
        while (width > 0 && height > 0 && opts.outWidth / (sample * 2) >= width
                && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static Drawable decodeDrawable(Context context, String path, int width, int height) {
        Bitmap bitmap = loadScaledBitmap(path, width, height);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Filtering smooths the result. The aspect ratio is kept only if the caller passes
        // matching sizes.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
