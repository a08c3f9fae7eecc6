/*
 * Lets the user write a new topic about one story and shows that story's cover, author, play
 * length and play count next to the editor. onCreate reads the story bean from the intent, and
 * initViews fills the views from it. initData relies on views assigned in initViews, so it has to
 * run after it. While the screen is resumed it listens to PlayManager, and onEntryChanged keeps
 * the remaining time, play icon and tap action in step with the playback state. A valid submit
 * sends the title, content and nickname to ApiRequests.newSubject, and SubjectNewCallback handles
 * the reply.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.DetailGsonBean;
import com.dranorex.bean.Request.RequestSubjectNew;
import com.dranorex.bean.Response.ResponseSubjectNewBean;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.ToastUtils;

import java.util.Date;
import java.util.List;

public class SubjectNewActivity extends BaseFragmentActivity implements View.OnClickListener, PlaybackListener{

	private SimpleDraweeView coverImage, avatarImage, userAvatar;
	private TextView nameText, dateText, durationText, playCountText, descriptionText, userNameText;

	EditText titleInput;
	private EditText contentInput;
	private Button submitButton;

	private View playArea;
	private ImageView playIcon;
	private ProgressBar loadingProgress;

	DetailGsonBean detailBean;

	/**
	 * Created when the activity object is built, so it exists before any submit can send a
	 * request.
	 */
	private JsonResponseHandler<ResponseSubjectNewBean> responseListener = new SubjectNewCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The story bean is the source for every header view and for the story id sent on submit.
		detailBean = (DetailGsonBean) getIntent().getSerializableExtra("action_detail_bean");
		if (detailBean == null) {
			finish();
		}
		setContentView(R.layout.activity_subject_new);
	}

	@Override
	protected void initData() {
		submitButton.setOnClickListener(this);
		playArea.setOnClickListener(new SubjectNewPlayClickListener(this));
		avatarImage.setOnClickListener(new SubjectNewUserClickListener(this));
		nameText.setOnClickListener(new SubjectNewUserClickListener(this));
	}

	@Override
	protected void initViews() {
		toolbar.setTitleText(context.getString(R.string.subject_new));
		coverImage = (SimpleDraweeView) findViewById(R.id.activity_subject_new_cover_image);
		// 设置传入图片的 宽高比
		coverImage.setAspectRatio(2f);
		DraweeUtils.setImageUrl(coverImage, detailBean.getImageurl());
		avatarImage = (SimpleDraweeView) findViewById(R.id.activity_subject_new_header_image);
		DraweeUtils.setImageUrl(avatarImage, detailBean.getHeadurl());
		nameText = (TextView) findViewById(R.id.activity_subject_new_name_text);
		nameText.setText(detailBean.getUsername());
		dateText = (TextView) findViewById(R.id.activity_subject_new_date_text);
		// The creation date string is read as epoch milliseconds, and the date is shown relative
		// to now.
		Date createDate = new Date(Long.valueOf(detailBean.getCreatedate()));
		dateText.setText(TimeFormatUtils.formatRelativeDate(createDate));

		durationText = (TextView) findViewById(R.id.activity_subject_new_play_duration_text);
		// An empty value or the literal text "null" both mean no audio length, and show a zero
		// duration.
		if (TextUtils.isEmpty(detailBean.getAudiolength()) || detailBean.getAudiolength().equals("null")) {
			durationText.setText("00'00");
		} else {
			int totalLength = ParseUtils.parseInt(detailBean.getAudiolength());
			// Values above 1000 are taken as milliseconds and the elapsed position is subtracted.
			// For example, total 65000 and current 5000 pass (65000 - 5000) / 1000 = 60 to
			// formatDuration. Smaller values are passed through unchanged.
			if (totalLength > 1000) {
				durationText.setText(TimeFormatUtils.formatDuration((totalLength - detailBean.getCurrentTime()) / 1000));
			} else {
				durationText.setText(TimeFormatUtils.formatDuration(totalLength));
			}
		}
		playCountText = (TextView) findViewById(R.id.activity_subject_new_play_count_text);
		// Prefixes the play count with the word for "plays", as in "播放12".
		playCountText.setText("播放" + detailBean.getPlaycount());
		descriptionText = (TextView) findViewById(R.id.activity_subject_new_desc_text);
		descriptionText.setText(detailBean.getDescription());
		userAvatar = (SimpleDraweeView) findViewById(R.id.activity_subject_new_user_avatar_image);
		// The bottom card shows the signed-in user from stored preferences, not the story's
		// author.
		DraweeUtils.setImageUrl(userAvatar, User.getUserHeaderUrlPref(context));
		userNameText = (TextView) findViewById(R.id.activity_subject_new_user_name_text);
		userNameText.setText(User.getUserNickNamePref(context));
		titleInput = (EditText) findViewById(R.id.activity_subject_new_topic_title_edit);
		contentInput = (EditText) findViewById(R.id.activity_subject_new_topic_content_edit);
		submitButton = (Button) findViewById(R.id.activity_subject_new_submit);

		playIcon = (ImageView) findViewById(R.id.activity_subject_new_play_icon);
		loadingProgress = (ProgressBar) findViewById(R.id.activity_subject_new_loading_progress);
		playArea = findViewById(R.id.activity_subject_new_play_part);
	}

	@Override
	protected void onActionClicked() {

	}

	@Override
	protected void onBackClicked() {
		finish();
	}

	@Override
	public void onClick(View view) {
		// Both fields are trimmed, so text made only of spaces counts as empty. The title is
		// checked first, so only one toast shows per tap.
		String title = titleInput.getText().toString().trim();
		String content = contentInput.getText().toString().trim();
		if (TextUtils.isEmpty(title)) {
			ToastUtils.showToastResId(context, R.string.subject_new_title_empty);
		} else if (TextUtils.isEmpty(content)) {
			ToastUtils.showToastResId(context, R.string.subject_new_content_empty);
		} else {
			// The topic is tied to the story through its story id and is signed with the stored
			// nickname.
			RequestSubjectNew requestPrm = new RequestSubjectNew(detailBean.getStoryid(), title,
					content, User.getUserNickNamePref(context));
			ApiRequests.newSubject(context, requestPrm, responseListener);
		}
	}

	@Override
	public void onEntryChanged(AudioEntry entry) {
		// Playback events for other entries are ignored. For a match, the bean copies the entry's
		// state before the remaining time is worked out.
		if (entry.equals(detailBean)) {
			detailBean.init(entry);
			int totalLength = ParseUtils.parseInt(detailBean.getAudiolength());
			// Unlike initViews, this always divides by 1000, treating the length as milliseconds.
			durationText.setText(TimeFormatUtils.formatDuration((totalLength - detailBean.getCurrentTime()) / 1000));
			// Each state swaps the tap handler on the play area: start when stopped, stop when
			// playing, and nothing while downloading. Any other status leaves the views as they
			// are.
			switch (entry.getStatus()) {
				case stop:
					playIcon.setVisibility(View.VISIBLE);
					playIcon.setImageResource(R.drawable.ic_play_pd);
					playArea.setOnClickListener(new SubjectNewPlayClickListener(this));
					loadingProgress.setVisibility(View.GONE);
					break;
				case playing:
					playIcon.setVisibility(View.VISIBLE);
					playIcon.setImageResource(R.drawable.ic_pause_pd);
					playArea.setOnClickListener(new SubjectNewStopClickListener(this));
					loadingProgress.setVisibility(View.GONE);
					break;
				case downloading:
					playIcon.setVisibility(View.GONE);
					loadingProgress.setVisibility(View.VISIBLE);
					playArea.setOnClickListener(new SubjectNewEmptyClickListener(this));
					break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering and then notifying all listeners makes the icon and time reflect the current
		// player state as soon as the screen returns.
		PlayManager.getInstance().addListener(this);
		PlayManager.getInstance().notifyAllListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen calls the controller's stopService and unregisters, so no events
		// reach views that are hidden.
		PlayController.getInstance(context).stopService();
		PlayManager.getInstance().removeListener(this);
	}

	@Override
	public void onPlaylistChanged(List<AudioEntry> playlist, AudioEntry currentEntry) {

	}
}
