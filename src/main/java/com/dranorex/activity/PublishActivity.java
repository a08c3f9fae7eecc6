/*
 * Collects a new story (a recorded clip, one photo, a title, an optional description,
 * comma-separated labels and a place) and submits it through ApiRequests.newStory. onCreate sends
 * a logged-out user to login and ends here. Otherwise it reads the subject id, place and labels
 * from the launching intent, and opens the recorder at once when a place was passed. Each input
 * comes back from a child screen through onActivityResult, keyed by the REQUEST_ codes, which
 * updates both the field and its widgets. onActionClicked checks the fields in a fixed order and
 * stops at the first one missing.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.AudioItem;
import com.dranorex.bean.Request.RequestStoryNew;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.ui.FlowLayout;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.DialogUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.ToastUtils;

import java.io.File;

public class PublishActivity extends BaseFragmentActivity {

    /**
     * Request codes tell onActivityResult which child screen returned, so each one must stay
     * distinct.
     */
    static final int REQUEST_AUDIO = 0;
    static final int REQUEST_PHOTO = 1;
    static final int REQUEST_LABELS = 2;
    static final int REQUEST_CHOOSE_SITE = 3;

    private SimpleDraweeView photoView;
    private TextView photoHint, labelHint, placeText;
    EditText descEdit, titleEdit;
    private View audioButton;
    private FlowLayout labelLayout;
    private TextView placeButton;
    /**
     * Chosen place. It comes from the launching intent or the site picker, is read by getPlaceName
     * and the publish request, and publishing is refused while it is null.
     */
    PoiItem poiItem;
    private ToolbarNormal toolbarNormal;

    private TextView audioTimeText, deleteAudioButton;
    ImageView audioIcon;

    /**
     * Set only from the recorder's result. Non-null means a clip exists, which both allows
     * publishing and makes back ask before leaving.
     */
    AudioItem audioItem;
    private boolean audioRecorded = false;

    /**
     * Stays null until the photo screen returns a path to a file that exists.
     */
    private File imageFile;

    /**
     * Is -1 when the launching intent has no "action_subject_id" extra, and is passed unchanged to
     * the request.
     */
    int subjectId;

    /**
     * Labels joined by commas, such as "a,b,". It becomes null when the intent has no "label"
     * extra, and every reader checks it with TextUtils.isEmpty, which treats null as empty.
     */
    String labels = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!User.checkLogin(context)) { //检查是否登录,未登录就去登录
            Intent intent = new Intent();
            LoginActivity.start(context, intent);
            // Finishing here skips setContentView, so no views are built and the user must open
            // publishing again after logging in.
            finish();
        } else {
            subjectId = getIntent().getIntExtra("action_subject_id", -1);
            poiItem = getIntent().getParcelableExtra("myPOIitem");
            labels = getIntent().getStringExtra("label");
            // A place passed in by the caller starts recording straight away. The clip arrives
            // later in the REQUEST_AUDIO case.
            if (poiItem != null) {
                Intent intent = new Intent(context, PublishRecordAudioActivity.class);
                startActivityForResult(intent, REQUEST_AUDIO);
            }
            setContentView(R.layout.activity_viewpager_story);
            // With the swipe-back gesture off, leaving goes through onBackClicked, which asks
            // before dropping a recording.
            getSwipeBackLayout().setEnableGesture(false);
        }
    }

    /**
     * Extras are added only when present, so onCreate sees a null place or a null label otherwise.
     * The caller gets this screen's result under requestCode.
     */
    public static void start(Activity caller, Intent intent, PoiItem myPOIitem, String label, int requestCode) {
        if (myPOIitem != null) {
            intent.putExtra("myPOIitem", myPOIitem);
        }
        if (!TextUtils.isEmpty(label)) {
            intent.putExtra("label", label);
        }
        intent.setClass(caller, PublishActivity.class);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the views that initViews looks up, so it must run after initViews or these calls fail
     * on null fields.
     */
    @Override protected void initData() {
        placeButton.setOnClickListener(new PublishSiteClickListener(this));
        audioButton.setOnClickListener(new PlayRecordClickListener(this));
        deleteAudioButton.setOnClickListener(new RecordAudioClickListener(this));
        photoHint.setOnClickListener(new PhotoMenuClickListener(this));
        photoView.setOnClickListener(new PhotoMenuClickListener(this));
        labelHint.setOnClickListener(new AddLablesTitleClickListener(this));
    }

    @Override protected void initViews() {
        toolbar.setTitleText(context.getString(R.string.publish));
        toolbarNormal = (ToolbarNormal) toolbar;
        toolbarNormal.setMenuText(R.string.done);

        placeText = (TextView) findViewById(R.id.placeText);
        // Shows the place from the intent at once, or an empty string when none was passed.
        placeText.setText(getPlaceName());

        audioIcon = (ImageView) findViewById(R.id.audioIcon);
        audioTimeText = (TextView) findViewById(R.id.audioTimeText);
        deleteAudioButton = (TextView) findViewById(R.id.deleteAudioButton);

        audioButton = findViewById(R.id.photoButton);
        descEdit = (EditText) findViewById(R.id.descEdit);
        titleEdit = (EditText) findViewById(R.id.title_edit);
        photoHint = (TextView) findViewById(R.id.photoHint);
        photoView = (SimpleDraweeView) findViewById(R.id.photoView);
        labelHint = (TextView) findViewById(R.id.labelHint);
        labelLayout = (FlowLayout) findViewById(R.id.labelLayout);

        placeButton = (TextView) findViewById(R.id.labelButton);

        // Caller-supplied labels become chips. "a,b" gives two views, and "a,b," also gives two,
        // because String.split drops trailing empty strings.
        if (!TextUtils.isEmpty(labels)) {
            String[] list = labels.split(",");
            labelLayout.setVisibility(View.VISIBLE);
            labelHint.setVisibility(View.GONE);
            labelLayout.removeAllViews();
            for (int i = 0; i < list.length; i++) {
                labelLayout.addView(createLabelView(list[i]));
            }
            labelLayout.setOnClickListener(new AddLablesWithTagsClickListener(this));
        }
    }

    @Override protected void onActionClicked() {
        // Ignores rapid repeat taps so the same story is not sent twice.
        if (ScreenUtils.isFastClick()) {
            return;
        }
        // With no clip the action returns with no toast, unlike the checks below.
        if (audioItem == null) {
            return;
        }
        File mp3File = audioItem.getMp3File();
        // The clip file can be gone even though audioItem is set, so its existence is checked
        // again here.
        if (mp3File == null || !mp3File.exists()) {
            ToastUtils.showToastResId(context, R.string.recording_not_found);
            return;
        }
        if (imageFile == null) {
            ToastUtils.showToastResId(context, R.string.photot_not_choose_publish);
            return;
        }
        // The title is trimmed only for this check, and the untrimmed text is what gets sent. The
        // description is never required.
        if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
            ToastUtils.showToastResId(context, R.string.title_had_not_filled);
            return;
        }
        if (TextUtils.isEmpty(labels)) {
            ToastUtils.showToastResId(context, R.string.labels_had_not_set);
            return;
        }
        if (poiItem == null) {
            ToastUtils.showToastResId(context, R.string.place_hint);
            return;
        }
        // Removes one trailing comma, so "a,b," becomes "a,b", and stores the result back into the
        // field.
        if (labels.endsWith(",")) {
            labels = labels.substring(0, labels.length() - 1);
        }
        // Duration and coordinates are sent as strings. The place name is rebuilt by getPlaceName
        // from the same poiItem.
        RequestStoryNew requestStoryNew = new RequestStoryNew.Builder(mp3File).setAudiolength(String.valueOf(audioItem.getTime()))
                                                                              .setLabel(labels)
                                                                              .setDesc(descEdit.getText().toString())
                                                                              .setImg(imageFile)
                                                                              .setTitle(titleEdit.getText().toString())
                                                                              .setPlacename(getPlaceName())
                                                                              .setLongitude(String.valueOf(poiItem.getLatLonPoint().getLongitude()))
                                                                              .setLatitude(String.valueOf((poiItem.getLatLonPoint().getLatitude())))
                                                                              .setSubjectId(subjectId)
                                                                              .build();

        // PublishResponseHandler holds this activity and handles the server reply.
        ApiRequests.newStory(context, requestStoryNew, new PublishResponseHandler(this));
    }

    /**
     * Consumes the back key on key-up and routes it through onBackClicked, so a recorded clip
     * triggers the confirm dialog.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClicked();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override protected void onBackClicked() {

        // The result is set to cancelled on both paths, whether the screen finishes now or after
        // the dialog.
        setResult(RESULT_CANCELED);
        if (audioItem != null) { //当录音文件存在，提示用户
            // A null second listener means dismissing the dialog leaves the screen open.
            DialogUtils.showConfirmDialog(context, context.getString(R.string.publish_recording_file_exist), new PublishFinishListener(this), null);
        } else {
            finish();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_CHOOSE_SITE://选择 结点 代码
            // A cancelled picker or missing data leaves the current place unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                poiItem = data.getParcelableExtra("myPOIitem");
                placeText.setText(getPlaceName());
            }
            break;
        case REQUEST_AUDIO://录音页面 返回 代码
            if (resultCode == Activity.RESULT_OK && data != null) {
                audioRecorded = true;
                audioItem = (AudioItem) data.getSerializableExtra(AudioItem.class.getName());
                audioIcon.setImageResource(R.drawable.audio_btn_pause);
                // Switches the audio widgets to the recorded state and reveals the delete button.
                audioTimeText.setText(TimeFormatUtils.formatDuration(audioItem.getTime()));
                deleteAudioButton.setVisibility(View.VISIBLE);
            }
            break;
        case REQUEST_PHOTO://出现照片界面 返回 代码
            if (resultCode == RESULT_OK && data != null) {
                String path = data.getStringExtra(PhotoMenuActivity.EXTRA_PATH);
                Logger.log("Path", path);
                imageFile = new File(path);
                // A returned path whose file does not exist resets imageFile to null, so
                // publishing will still refuse.
                if (imageFile.exists()) {
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImageURI(Uri.fromFile(new File(path)));
                    photoHint.setVisibility(View.GONE);
                } else {
                    imageFile = null;
                }
            } else {
                // Cancelling keeps an earlier photo on screen. The hint comes back only when none
                // was ever chosen.
                if (imageFile == null) {
                    photoHint.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.GONE);
                }
            }
            break;
        case REQUEST_LABELS: //选择标签 返回 代码
            // A non-empty label string replaces labels and rebuilds the chips, and the listener
            // gets the new string.
            if (resultCode == RESULT_OK) {
                String labs = data.getStringExtra("labels");
                if (!TextUtils.isEmpty(labs)) {
                    labels = labs;
                    String[] list = labs.split(",");
                    // split never returns null, but a string of only commas such as "," yields a
                    // zero-length array, which shows the hint instead.
                    if (list != null && list.length > 0) {
                        labelLayout.setVisibility(View.VISIBLE);
                        labelHint.setVisibility(View.GONE);
                        labelLayout.removeAllViews();
                        for (int i = 0; i < list.length; i++) {
                            labelLayout.addView(createLabelView(list[i]));
                        }
                        labelLayout.setOnClickListener(new AddLablesClickListener(this, labs));
                    } else {
                        labelLayout.setVisibility(View.GONE);
                        labelHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    labelLayout.setVisibility(View.GONE);
                    labelHint.setVisibility(View.VISIBLE);
                }
            }

            break;
        }
    }

    /**
     * A city of "X" and a title of "Y" give "X · Y". An empty city gives just the title, and no
     * place gives "".
     */
    public String getPlaceName() {
        String text = "";
        if (poiItem != null) {
            if (TextUtils.isEmpty(poiItem.getCityName())) {
                text = poiItem.getTitle();
            } else {
                text = poiItem.getCityName() + " · " + poiItem.getTitle();
            }
        }
        return text;
    }

    /**
     * Builds one label chip: 5dp margin on every side, centred 16sp text on the shared button
     * shape.
     */
    private View createLabelView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(context.getResources().getColor(R.color.main_coloe));
        ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) lp).setMargins(ScreenUtils.dpToPx(context, 5.0F), ScreenUtils.dpToPx(context, 5.0F),
                ScreenUtils.dpToPx(context, 5.0F), ScreenUtils.dpToPx(context, 5.0F));
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.shape_button);
        tv.setTextSize(16);
        return tv;
    }
}
