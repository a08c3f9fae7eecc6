/*
 * Crop screen for background images: it loads the rectangular clip layout and scales the clipped
 * bitmap to 640 by 320 for the base class to save.
 */
package com.dranorex.activity;

import android.graphics.Bitmap;

import com.dranorex.R;
import com.dranorex.ui.clipview.ClipRectangleImageView;
import com.dranorex.util.ImageUtil;

public class ClipBgImagesActivity extends ClipImagesBaseActivity {

	@Override
	protected void setClipLayout() {
		setContentView(R.layout.activity_clip_image);
	}

	@Override
	protected Bitmap cropBitmap() {
		ClipRectangleImageView crop = (ClipRectangleImageView) findViewById(R.id.image);
		Bitmap bitmap = crop.getClippedBitmap();
		bitmap = ImageUtil.resizeBitmap(bitmap, 640, 320);
		return bitmap;
	}

}
