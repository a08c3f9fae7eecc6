/*
 * Collects a display name, a gender flag and an optional avatar file, then sends them to the
 * server in one update request. Tapping the avatar opens PhotoMenuActivity for result, and
 * onActivityResult stores the returned path in avatarFile, which submit later includes in the
 * request. The two gender buttons set gender to 0 or 1 and swap their drawables to match. Toolbar
 * back, system back and the swipe gesture are all disabled, so the toolbar menu action, which
 * opens SubscribeTrackUsersActivity, is the only way on shown here.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.Request.RequestUpdate;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

import java.io.File;

public class PerfectUserDataActivity extends BaseFragmentActivity implements View.OnClickListener{
    private ToolbarNormal normalToolbar;
    private View avatarView;
    private SimpleDraweeView avatarImage;
    private EditText nameInput;
    private ImageView maleButton;
    private ImageView femaleButton;
    private Button submitButton;
    private String name;
    private File avatarFile;
    /**
     * Starts at 0, the value the male button sets, so submitting without touching either button
     * sends 0.
     */
    private int gender = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_user_data);
        // The swipe gesture is turned off, so together with the empty back handlers this screen
        // cannot be dismissed by gesture or back key.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    protected void initViews() {
        normalToolbar = (ToolbarNormal) getToolbar();
        normalToolbar.setTitleText(context.getString(R.string.complete_personal_info));
        normalToolbar.setMenuText(R.string.skip_text);
        avatarView = findViewById(R.id.view_avatar);
        avatarImage = (SimpleDraweeView) findViewById(R.id.simpledraweeview_avatar);
        nameInput = (EditText) findViewById(R.id.edittext_name);
        maleButton = (ImageView) findViewById(R.id.htv_male);
        femaleButton = (ImageView) findViewById(R.id.htv_female);
        submitButton = (Button) findViewById(R.id.btn_complete);
    }

    @Override
    protected void initData() {
        avatarView.setOnClickListener(this);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Left empty, so the toolbar back button does nothing on this screen.
     */
    @Override
    protected void onBackClicked() {

    }

    @Override
    protected void onActionClicked() {
        startActivity(new Intent(context, SubscribeTrackUsersActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_avatar:
                // Type 1 makes PhotoMenuActivity.startCrop use ClipHeadImagesActivity; request
                // code 0 is the case onActivityResult handles.
                PhotoMenuActivity.launch(activity,1,0);
                break;
            case R.id.htv_male:
                gender = 0;
                updateGenderSelection();
                break;
            case R.id.htv_female:
                gender = 1;
                updateGenderSelection();
                break;
            case R.id.btn_complete:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed first, so a name of only spaces counts as empty and is rejected with a toast
        // before any request is sent.
        name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastResId(context, R.string.username_input_null);
            return;
        }
        // avatarFile is still null if no photo has come back yet; the request is built with
        // whatever it holds.
        RequestUpdate requestUpdate = new RequestUpdate(name, gender, "", avatarFile);
        ApiRequests.updateUser(context, requestUpdate, updateCallback);
    }

    private void updateGenderSelection() {
        Logger.log("XUNJI", "" + gender);
        // Any value other than 0 is drawn as female selected.
        if (gender == 0) {
            maleButton.setImageResource(R.drawable.male_on);
            femaleButton.setImageResource(R.drawable.female_off);
        } else {
            femaleButton.setImageResource(R.drawable.female_on);
            maleButton.setImageResource(R.drawable.male_off);
        }
    }

    /**
     * The server's reply to updateUser is handled by PerfectDataCallback, which is given this
     * activity.
     */
    private JsonResponseHandler<ResponeNone> updateCallback = new PerfectDataCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only a successful result that carries data changes the avatar; a cancel keeps
                // the previous avatarFile and preview.
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra(PhotoMenuActivity.EXTRA_PATH);
                    // Preview and avatarFile come from the same path, so the picture shown is the
                    // file that submit sends.
                    avatarImage.setImageURI(Uri.fromFile(new File(path)));
                    avatarFile = new File(path);
                    Logger.log("path",avatarFile.getPath());
                }
                break;
        }
    }

    /**
     * Overridden without calling super, so the system back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {

    }
}
