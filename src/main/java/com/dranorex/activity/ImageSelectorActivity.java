/*
 * Hosts a multi-image selector fragment and returns the chosen paths to the caller as the
 * "select_result" string list. Options from the launching intent are forwarded in a bundle, and in
 * mode 1 a "default_list" seeds the selection. The b callback accumulates paths. Either a callback
 * finishes with RESULT_OK, and the back button finishes with RESULT_CANCELED.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;

public class ImageSelectorActivity extends BaseFragmentActivity implements me.nereo.multi_image_selector.l {

    private int maxSelectCount;
    private java.util.ArrayList<String> selectedPaths = new java.util.ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        Intent intent = getIntent();
        // Defaults to 9 when the caller omits the limit.
        maxSelectCount = intent.getIntExtra("max_select_count", 9);
        int selectMode = intent.getIntExtra("select_count_mode", 0);
        boolean useCamera = intent.getBooleanExtra("show_camera", false);
        // 多选模式下带入已选列表
        if (selectMode == 1 && intent.hasExtra("default_list")) {
            // Replaces the empty list with the caller's list; the same instance is passed to the
            // fragment below and later returned.
            selectedPaths = intent.getStringArrayListExtra("default_list");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putInt("select_count_mode", selectMode);
        bundle.putBoolean("show_camera", useCamera);
        bundle.putStringArrayList("default_result", selectedPaths);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        toolbar.setTitleText("选择图片");
    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void onBackClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void a(String path) {
        Intent data = new Intent();
        // Appends without the duplicate check that b applies, then returns the whole list at once.
        selectedPaths.add(path);
        data.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void b(String path) {
        // Adds only absent paths and keeps the activity open, so selections build up until an a
        // callback finishes.
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
    }

    @Override
    public void c(String path) {

    }

    @Override
    public void a(File imageFile) {
        // A null file is ignored and the activity stays open.
        if (imageFile != null) {
            Intent data = new Intent();
            selectedPaths.add(imageFile.getAbsolutePath());
            data.putStringArrayListExtra("select_result", selectedPaths);
            setResult(RESULT_OK, data);
            finish();
        }
    }


}
