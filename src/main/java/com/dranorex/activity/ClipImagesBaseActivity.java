/*
 * Base crop screen. onCreate reads the source path from PhotoMenuActivity.EXTRA_PATH and lets the
 * subclass set a layout that holds an image view with id image. initViews shows a scaled-down copy
 * of the source. The finish action asks the subclass for the cropped bitmap, writes it as JPEG to
 * the photo directory under a name built from the current time, and returns that path with
 * RESULT_OK. A failed write, or pressing back, returns RESULT_CANCELED.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.d.StorageUtil;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.ImageUtil;
import com.dranorex.util.TimeFormatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class ClipImagesBaseActivity extends BaseFragmentActivity {

	protected ImageView imageView;
	protected String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imagePath = this.getIntent().getStringExtra(
				PhotoMenuActivity.EXTRA_PATH);
		setClipLayout();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		toolbar.setTitleText(context
				.getString(R.string.title_activity_clip_image));
		((ToolbarNormal) toolbar).setMenuText(R.string.action_finish);
		imageView = (ImageView) findViewById(R.id.image);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only the source dimensions are read into opts. The bitmap
		// itself is decoded by loadScaledBitmap.
		Bitmap img = BitmapFactory.decodeFile(imagePath, opts);
		int imgWidth = opts.outWidth;
		// For example, a 1000 x 2000 source gives a ratio of 2.0, so on a 1080 x 1920 screen the
		// requested size is 540 by 1920.
		double ratio = (double) opts.outHeight / imgWidth;
		img = ImageUtil.loadScaledBitmap(imagePath, screenWidth / 2,
				(int) (ratio * screenHeight) / 2);
		imageView.setImageBitmap(img);
	}

	@Override
	protected void onActionClicked() {
		Bitmap cropped = cropBitmap();

		File f = new File(StorageUtil.getPhotoDir(context).getPath()
				+ File.separator + TimeFormatUtils.formatCurrentTime() + ".jpg");
		if (f != null && f.exists()) {
			f.exists();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			// The file is written at JPEG quality 80, and its absolute path goes back to the
			// caller under the same EXTRA_PATH key used for input.
			cropped.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
			out.close();
			Intent i = new Intent();
			i.putExtra(PhotoMenuActivity.EXTRA_PATH, f.getAbsolutePath());
			setResult(RESULT_OK, i);
		} catch (Exception e) {
			// Any exception while writing cancels the result; the stream is closed and close
			// errors are ignored. finish runs in both cases.
			setResult(RESULT_CANCELED);
			if (out != null) {
				try {
					out.close();
				} catch (IOException closeError) {
				}
			}
		}
		finish();
	}


	protected abstract Bitmap cropBitmap();

	protected abstract void setClipLayout();

	@Override
	protected void onBackClicked() {
		setResult(RESULT_CANCELED);
		this.finish();
	}
}
