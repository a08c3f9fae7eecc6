/*
 * Lets the user take a photo or pick one from the album, sends it through a crop screen and hands
 * the crop result back to its caller. launch stores the crop type in the intent and starts this
 * screen for result. Request code 1 is the camera, 2 the album picker and 3 the crop step;
 * startCrop starts step 3 after either source. A successful crop passes the crop screen's intent
 * back with RESULT_OK, while cancels at the shown steps end with RESULT_CANCELED. The camera's
 * target file is kept in saved state so it survives recreation while the camera app is in front.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dranorex.d.StorageUtil;
import com.dranorex.util.TimeFormatUtils;

import java.io.File;
import java.util.List;

public class PhotoMenuActivity extends PhotoMenuBaseActivity {
    /**
     * Key used both to give the source path to the crop screen and, by callers such as
     * PerfectUserDataActivity, to read the final path from the result.
     */
    public static String EXTRA_PATH = "path";
    /**
     * Holds the crop type: 0 crops with ClipBgImagesActivity, 1 with ClipHeadImagesActivity, and
     * any other value starts no crop.
     */
    public static String EXTRA_TYPE = "type";
    private File captureFile;
    private int type;

    public  static void launch(Activity activity ,int type , int code){
        Intent intent = new Intent(activity, PhotoMenuActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0, the background crop, when the launcher put no type in the intent.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // The camera may outlive this screen: the photo's file comes back with the saved state.
        if (savedInstanceState != null) {
            captureFile = (File) savedInstanceState.getSerializable("captureFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putSerializable("captureFile", captureFile);
    }

    @Override
    protected void onCancelClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onChooseAlbum() {
        Intent intent = getIntent();
        // Reuses the incoming intent, so the album picker receives the same extras, EXTRA_TYPE
        // included.
        intent.setClass(context, ImageSelectorActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onTakePhoto() {

        // Target path is the photo directory plus the formatted current time and ".jpg".
        captureFile = new File(StorageUtil.getPhotoDir(context).getPath() + File.separator + TimeFormatUtils.formatCurrentTime() + ".jpg");

        Uri uri = Uri.fromFile(captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image into captureFile instead of returning it in the result,
        // which is why case 1 reads captureFile rather than data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    startCrop(type, captureFile.getAbsolutePath());
                }else if (resultCode==RESULT_CANCELED){
                    // A cancelled capture deletes the target file if the camera created it, so
                    // nothing is left behind.
                    if(captureFile!=null && captureFile.exists()){
                        captureFile.delete();
                    }
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The picker returns its paths under "select_result"; only the first one is
                    // cropped.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths.size() > 0) {
                        String url = paths.get(0);
                        startCrop(type, url);
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    String path;
                    // With null data no setResult is made before finish, so the caller receives
                    // Android's default RESULT_CANCELED.
                    if (data != null) {
                        path = data.getStringExtra(EXTRA_PATH);
                        // Forwards the crop screen's intent unchanged, so the EXTRA_PATH it set
                        // reaches the caller.
                        setResult(RESULT_OK, data);
                    }
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
        }
    }

    /**
     * Both crop screens answer on request code 3, so onActivityResult handles them the same way.
     */
    public void startCrop(int type, String path) {
        Intent intent = new Intent();
        switch (type) {
            case 0:
                intent.setClass(context, ClipBgImagesActivity.class);
                intent.putExtra(EXTRA_PATH, path);
                startActivityForResult(intent, 3);
                break;
            case 1:
                intent.setClass(context, ClipHeadImagesActivity.class);
                intent.putExtra(EXTRA_PATH, path);
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    protected void onBackClicked() {
        super.onBackClicked();
        finish();
    }
}
