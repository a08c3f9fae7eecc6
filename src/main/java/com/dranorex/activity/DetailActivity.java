/*
 * Shows one story's details with its comment list and an inline audio player. onCreate reads the
 * story id and source, creates the Handler and an empty comment list, then sets the layout.
 * initViews builds the list with a header from createHeaderView and a CommentAdapter over that
 * list, and initData attaches the send and long-click listeners. onContentSet requests the detail
 * with detailCallback, a DetailResponseCallback holding this activity. While the activity is
 * resumed, player state reaches the header through the PlaybackListener callbacks, and a finished
 * seek bar drag goes back to PlayController in onStopTrackingTouch.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.adapter.CommentAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.DetailCommentGsonBean;
import com.dranorex.bean.GsonBean.DetailGsonBean;
import com.dranorex.bean.Request.RequestDetail;
import com.dranorex.bean.Response.ResponseDetail;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.FlowLayout;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.KeyboardUtil;
import com.dranorex.util.Logger;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章内容
 *
 */
public class DetailActivity extends BaseFragmentActivity implements SeekBar.OnSeekBarChangeListener, PlaybackListener {
    static final Object TAG="DetailActivity";

    /** 要获取数据的ID*/
    int storyId;
    int source;

    ListView listView;
    String storyTitle;
    int targetType;
    DetailGsonBean detailBean;
    CommentAdapter commentAdapter;

    List<DetailCommentGsonBean> comments;

    SimpleDraweeView bannerImage;
    SimpleDraweeView coverImage;
    TextView userNameView;
    TextView createDateView;
    TextView playCountView;
    TextView authorView;
    TextView descriptionView;
    TextView commentCountView;
    TextView likeCountText;
    TextView timeView;
    EditText commentInput;

    View likeButton;
    ImageView likeIcon;
    View shareLayout;
    private View subscribeLayout;
    View commentLayout;
    FlowLayout tagLayout;
    ImageView favouriteIcon;
    View favouriteButton;
    View playerContainer;
    View loadingView;
    /** 评论 */
    private Button sendButton;

    private ToolbarNormal normalToolbar;
    private View likeLayout;

    boolean isLiked;
    boolean isFavourite;

    ImageView playButton;
    private SeekBar seekBar;
    private ProgressBar loadingBar;
    AudioEntry currentAudio;
    private Handler handler;
    JsonResponseHandler<ResponseDetail> detailCallback = new DetailResponseCallback(this);

    /**
     * Gives the comment box focus and asks KeyboardUtil to show the keyboard; commentInput must
     * already be bound by initViews.
     */
    public void focusCommentInput() {
        commentInput.requestFocus();
        KeyboardUtil.showKeyboard(context);
    }

    /**
     * Read at the end of initViews: when true, the comment box takes focus as soon as the views
     * exist.
     */
    private boolean needFocus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to source 1 and story id -1; both go unchanged into the
        // RequestDetail built in onContentSet.
        source = getIntent().getIntExtra("extra_source", 1);
        storyId = getIntent().getIntExtra("extra_int_story_id", -1);

        handler = new Handler();
        // The returned controller is discarded, so only the effect of the getInstance call itself
        // matters here.
        PlayController.getInstance(context);
        // The list created here is the same object initViews later hands to CommentAdapter, so the
        // adapter and the comments field share one list.
        initComments();
        setContentView(R.layout.activity_story_detail);

    }

    @Override protected void onContentSet() {
        RequestDetail requestDetail = new RequestDetail(storyId, source);
        ApiRequests.getStoryDetail(context, requestDetail, detailCallback);
    }

    private void initComments() {
        comments = new ArrayList<>();
    }

    @Override protected void initData() {
        // Both listeners receive this activity. sendButton and listView are null until initViews,
        // so this must run after it.
        sendButton.setOnClickListener(new CommentSendClickListener(this));
        listView.setOnItemLongClickListener(new CommentLongClickListener(this));
    }

    /** 视图{@link #listView} */
    @Override protected void initViews() {
        // Casts the base toolbar field, so the layout's toolbar must be a ToolbarNormal or this
        // throws a ClassCastException.
        normalToolbar = (ToolbarNormal) toolbar;
        normalToolbar.setMenuText(R.string.rule);
        listView = (ListView) findViewById(R.id.story_detail_lv);
        // The header is added before setAdapter, so it sits at list position 0 and comment rows
        // are shifted down by one position.
        listView.addHeaderView(createHeaderView());
        commentAdapter = new CommentAdapter(context, comments);
        listView.setAdapter(commentAdapter);
        sendButton = (Button) findViewById(R.id.story_detail_reply_send);
        commentInput = (EditText) findViewById(R.id.story_detail_reply_content);
        loadingView = findViewById(R.id.story_detail_loading_layout);
        if (needFocus) focusCommentInput();
    }

    private View createHeaderView() {
        // Inflated without a parent, so the inflated root itself is returned; it holds the cover,
        // counters, tag strip and player controls.
        View rootView = getLayoutInflater().inflate(R.layout.headview_story_detail_content_body, null, true);
        bannerImage = (SimpleDraweeView) rootView.findViewById(R.id.schedule_header_ad);
        // A width-to-height ratio of 2, so a 720 px wide banner is drawn 360 px tall.
        bannerImage.setAspectRatio(2f);
        coverImage = (SimpleDraweeView) rootView.findViewById(R.id.story_detail_cover);
        userNameView = (TextView) rootView.findViewById(R.id.story_detail_title);
        createDateView = (TextView) rootView.findViewById(R.id.story_detail_description);
        playCountView = (TextView) rootView.findViewById(R.id.story_detail_date);
        descriptionView = (TextView) rootView.findViewById(R.id.story_detail_tags_label);
        likeLayout = rootView.findViewById(R.id.schedule_header_like_layout);
        shareLayout = rootView.findViewById(R.id.schedule_header_share_layout);
        subscribeLayout = rootView.findViewById(R.id.schedule_header_subscribe_layout);
        commentLayout = rootView.findViewById(R.id.schedule_header_report_layout);
        tagLayout = (FlowLayout) rootView.findViewById(R.id.story_detail_tags_layout);
        // likeButton and likeLayout refer to the same view, as do favouriteButton and
        // subscribeLayout.
        likeButton = rootView.findViewById(R.id.schedule_header_like_layout);
        likeCountText = (TextView) rootView.findViewById(R.id.schedule_header_like_text);
        likeIcon = (ImageView) rootView.findViewById(R.id.schedule_header_like_iv);
        favouriteButton = rootView.findViewById(R.id.schedule_header_subscribe_layout);
        favouriteIcon = (ImageView) rootView.findViewById(R.id.schedule_header_share_iv);
        commentCountView = (TextView) rootView.findViewById(R.id.schedule_header_share_text);

        playButton = (ImageView) rootView.findViewById(R.id.playBtn);
        timeView = (TextView) rootView.findViewById(R.id.tvTime);
        seekBar = (SeekBar) rootView.findViewById(R.id.sbSeek);
        playerContainer = rootView.findViewById(R.id.playerContainer);
        authorView = (TextView) rootView.findViewById(R.id.authorInfo);
        // The activity itself receives seek bar events, and of those only onStopTrackingTouch
        // acts.
        seekBar.setOnSeekBarChangeListener(this);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loadingBar);
        return rootView;
    }


    /**
     * Replaces any touch listener on the list with a CommentTouchListener bound to this activity;
     * listView must already exist.
     */
    final void bindTouchListener() {
        listView.setOnTouchListener(new CommentTouchListener(this));
    }

    /**
     * Login is checked first. A logged-out user is sent to LoginActivity with an empty intent.
     * Only a logged-in user with a loaded detailBean opens SubjectNewActivity, with the bean under
     * action_detail_bean, so a click before the detail arrives does nothing.
     */
    @Override protected void onActionClicked() {
        if (!User.checkLogin(context)) {
            Intent destIntent = new Intent();
            LoginActivity.start(context, destIntent);
        } else if (detailBean != null) {
            Logger.debug(TAG,"click------------------");
            Intent intent = new Intent(context, SubjectNewActivity.class);
            intent.putExtra("action_detail_bean", detailBean);
            startActivity(intent);
        }

    }

    @Override protected void onBackClicked() {
        finish();
    }

    /**
     * Builds one clickable tag chip for tagLayout: white 16sp text centered on the tag background,
     * 5 dp margins on all sides converted to pixels, and a TagSearchClickListener carrying the tag
     * name.
     */
    View createTagView(String tagName) {
        TextView tagView = new TextView(this);
        tagView.setText(tagName);
        tagView.setTextColor(context.getResources().getColor(R.color.white));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtils.dpToPx(context, 5f), ScreenUtils.dpToPx(context, 5f), ScreenUtils.dpToPx(context, 5f),
                ScreenUtils.dpToPx(context, 5f));
        tagView.setLayoutParams(layoutParams);
        tagView.setGravity(Gravity.CENTER);
        tagView.setBackgroundResource(R.drawable.bg_tv_tag_story);
        tagView.setTextSize(16.0f);
        tagView.setOnClickListener(new TagSearchClickListener(this, tagName));
        return tagView;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * getCurrent must not return null here. If the player's current entry is this screen's audio,
     * the position is written to it, and a playing entry seeks, a paused one replays and then
     * seeks, and any other state starts play at the new position. Otherwise this screen's audio
     * takes the position and is played instead.
     */
    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        AudioEntry audioEntry = PlayManager.getInstance().getCurrent();
        // When the entries differ, currentAudio must also be non-null, because the else branch
        // writes to it.
        if (audioEntry.equals(currentAudio)) {
            audioEntry.setCurrentTime(seekBar.getProgress());
            switch (audioEntry.getStatus()) {
                case playing:
                    PlayController.getInstance(context).seek(audioEntry);
                    break;
                case pause:
                    PlayController.getInstance(context).replay(audioEntry);
                    PlayController.getInstance(context).seek(audioEntry);
                    break;
                default:

                    PlayController.getInstance(context).play(audioEntry);
                    break;
            }
        } else {
            currentAudio.setCurrentTime(seekBar.getProgress());
            PlayController.getInstance(context).play(currentAudio);
        }

    }

    /**
     * Each listener is built once per activity; onEntryChanged swaps among these three on
     * playButton to match the playback status.
     */
    private View.OnClickListener pauseClickListener = new DetailPauseClickListener(this);
    private View.OnClickListener resumeClickListener = new DetailResumeClickListener(this);
    private View.OnClickListener playClickListener = new DetailPlayClickListener(this);


    /**
     * Registering before notifyAllListeners puts this screen among the listeners that notification
     * can reach.
     */
    @Override protected void onResume() {
        PlayManager.getInstance().addListener(this);
        PlayManager.getInstance().notifyAllListeners();
        super.onResume();
    }

    /**
     * The notification is sent while this activity is still registered; removing it afterwards
     * keeps later updates from reaching a paused screen.
     */
    @Override protected void onPause() {
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().notifyAllListeners();
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    public void onEntryChanged(AudioEntry entry) {
        // Only events for this screen's own audio are handled, and init copies the entry's state
        // into currentAudio. Any other entry, or a null currentAudio, returns at once.
        if (currentAudio != null && currentAudio.equals(entry)) {
            currentAudio.init(entry);
            Logger.debug(TAG,currentAudio.toString());
        } else {
            return;
        }


        if (currentAudio != null) {
            // The seek bar's range is the parsed audio length and its position is the current
            // time, the same units onStopTrackingTouch writes back through setCurrentTime.
            seekBar.setMax(ParseUtils.parseInt(currentAudio.getAudiolength()));
            seekBar.setProgress(currentAudio.getCurrentTime());

            int audioDuration = ParseUtils.parseInt(currentAudio.getAudiolength());
            // Shows elapsed/total. The current time is always divided by 1000. The length is
            // divided by 1000 only when it exceeds 1000, so a length of 180000 gives 180 while 95
            // is used as is. A current time of 30000 then shows 30 against 180.
            timeView.setText(
                    (new StringBuilder())
                            .append(TimeFormatUtils.formatDuration(currentAudio.getCurrentTime() / 1000))
                            .append("/")
                            .append(audioDuration > 1000 ? TimeFormatUtils.formatDuration(audioDuration / 1000) : TimeFormatUtils.formatDuration(audioDuration))
                            .toString()
            );

            // Each status fixes the button icon and its listener. Playing shows the playing bubble
            // and pauses on click. Pause and stop show the play bubble and resume or play.
            // Downloading hides the button behind loadingBar and removes its listener. Other
            // statuses leave the views as they were.
            switch (currentAudio.getStatus()) {
                case playing:
                    loadingBar.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.drawable.bubble_playing);
                    playButton.setOnClickListener(pauseClickListener);
                    break;
                case pause:
                    loadingBar.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.drawable.bubble_play);
                    playButton.setOnClickListener(resumeClickListener);
                    break;
                case stop:
                    loadingBar.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setOnClickListener(playClickListener);
                    playButton.setImageResource(R.drawable.bubble_play);
                    break;
                case downloading:
                    playButton.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.VISIBLE);
                    playButton.setOnClickListener(null);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Playlist changes are ignored here; this screen follows only its own entry, through
     * onEntryChanged.
     */
    @Override public void onPlaylistChanged(List<AudioEntry> audioList, AudioEntry current) {

    }

}
