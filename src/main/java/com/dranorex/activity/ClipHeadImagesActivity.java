/*
 * Crop screen for head images: it loads the square clip layout and scales the clipped bitmap to
 * 256 by 256 for the base class to save.
 */
package com.dranorex.activity;

import android.graphics.Bitmap;

import com.dranorex.R;
import com.dranorex.ui.clipview.ClipSquareImageView;
import com.dranorex.util.ImageUtil;

public class ClipHeadImagesActivity extends ClipImagesBaseActivity {

	@Override
	protected void setClipLayout() {
		setContentView(R.layout.activity_clip_head_image);
	}
	@Override
	protected Bitmap cropBitmap() {
		ClipSquareImageView crop = (ClipSquareImageView) findViewById(R.id.image);
		Bitmap bitmap = crop.getClippedBitmap();
		bitmap = ImageUtil.resizeBitmap(bitmap, 256, 256);
		return bitmap;
	}

}
