/*
 * Shows the three-button photo menu and routes each button to an abstract hook, leaving subclasses
 * to decide what take-photo, choose-album and cancel do. onCreate sets the shared layout, and
 * initViews looks up the buttons in it and registers this activity as their click listener.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dranorex.R;
import com.dranorex.base.BaseNoTatilBarFragmentActivity;

public abstract class PhotoMenuBaseActivity extends BaseNoTatilBarFragmentActivity implements View.OnClickListener {
    protected Button takePhotoButton;
    protected Button chooseAlbumButton;
    protected Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_menu);
    }

    @Override
    protected void initViews() {
        // These lookups depend on the layout set in onCreate; findViewById returns null for views
        // not in the current layout.
        takePhotoButton = (Button) findViewById(R.id.btn_take_photo);
        chooseAlbumButton = (Button) findViewById(R.id.btn_choose_album);
        cancelButton = (Button) findViewById(R.id.btn_cancel);

        takePhotoButton.setOnClickListener(this);
        chooseAlbumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Each of the three button IDs maps to one hook; clicks from any other view fall through and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                onTakePhoto();
                break;
            case R.id.btn_choose_album:
                onChooseAlbum();
                break;
            case R.id.btn_cancel:
                onCancelClicked();
                break;
        }
    }

    /**
     * Subclasses must implement all three hooks; PhotoMenuActivity ends the screen with
     * RESULT_CANCELED here.
     */
    protected abstract void onCancelClicked();

    protected abstract void onChooseAlbum();

    protected abstract void onTakePhoto();

}
