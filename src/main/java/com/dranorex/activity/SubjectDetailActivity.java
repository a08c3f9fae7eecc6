/*
 * Shows one subject: a header with a cover, an author and a featured story with play controls, and
 * below it a list of stories. onCreate finishes at once if no subject id came in the intent.
 * Otherwise it builds the views and requests the subject detail, answered through
 * SubjectDetailCallback. updateSortTabs fills the shared storyItems list from the hottest or
 * newest list, depending on sortType, and gives that list to PlayManager. Between onResume and
 * onPause the activity listens to PlayManager, and the callbacks copy playback state into list
 * items and switch the featured story's play area between loading, pause and play.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.adapter.PlaceStoryAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.bean.GsonBean.SubjectDetailGsonBean;
import com.dranorex.bean.Request.RequestSubjectDetail;
import com.dranorex.bean.Response.ResponseSubjectDetail;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * shows a subject with its hottest and newest stories
 */
public class SubjectDetailActivity extends BaseFragmentActivity implements PlaybackListener {

    ListView listView;
    private ProgressBar loadingBar;
    /**
     * Stays null until a detail response is stored, and onEntryChanged and updateSortTabs return
     * early while it is null.
     */
    SubjectDetailGsonBean subjectDetail;
    /**
     * -1 when the intent has no subject id, in which case onCreate finishes.
     */
    int subjectId;
    private PlaceStoryAdapter storyAdapter;
    /**
     * The same list instance is given to storyAdapter, so updateSortTabs changes what the adapter
     * shows by clearing and refilling it.
     */
    private List<PlaceShowStoryGsonBean> storyItems;
    private Button joinButton;

    /**
     * 0 selects the hottest list and 1 the newest list; with any other value updateSortTabs leaves
     * the items as they are. The default is newest.
     */
    int sortType = 1;
    /**
     * One callback instance serves both the first request and the reload in onActivityResult.
     */
    private JsonResponseHandler<ResponseSubjectDetail> responseCallback = new SubjectDetailCallback(this);

    SimpleDraweeView coverImage;
    SimpleDraweeView avatarImage;
    TextView authorNameText;
    TextView descText;

    /**
     * Its click listener is replaced in onEntryChanged to match the featured story's playback
     * status.
     */
    private View playArea;
    private ImageView playIcon;
    TextView durationText;
    TextView storyPlayCountText;
    TextView storyDescText;
    SimpleDraweeView hostAvatarImage;
    TextView hostNameText;
    TextView storyDateText;
    TextView viewCountText;

    private View hotTab;
    private View newestTab;
    TextView hotTabText;
    TextView newestTabText;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectId = getIntent().getIntExtra("extra_int_subject_id", -1);
        title = getIntent().getStringExtra("extra_string_title");
        if (subjectId == -1) {
            finish();
            return;
        }
        // The list must exist before initViews passes it to the adapter.
        storyItems = new ArrayList<>();
        setContentView(R.layout.activity_subject_detail);
        ApiRequests.getSubjectDetail(context, new RequestSubjectDetail(subjectId), responseCallback);
    }

    @Override
    protected void initData() {
        // This is the starting play listener; onEntryChanged replaces it once a playback status
        // arrives for the featured story.
        playArea.setOnClickListener(new PlayStoryClickListener(this));
        joinButton.setOnClickListener(new SubjectChoiceSiteClickListener(this));
        listView.setOnItemClickListener(new SubjectStoryItemClickListener(this));
    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(title)) {
            // A non-empty title is shown wrapped in #, for example "#travel#"; otherwise a fixed
            // label is used.
            toolbar.setTitleText("#" + title + "#");
        } else {
            toolbar.setTitleText(context.getString(R.string.label_subject_detail));
        }

        listView = (ListView) findViewById(R.id.list_view);

        storyAdapter = new PlaceStoryAdapter(context, storyItems, -1, 15);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(storyAdapter);


        joinButton = (Button) findViewById(R.id.joinButton);
    }

    private View createHeaderView() {
        View v = getLayoutInflater().inflate(R.layout.header_layout, null, true);

        coverImage = (SimpleDraweeView) v.findViewById(R.id.cover_image);
        // Aspect ratio 2 makes the cover half as tall as it is wide.
        coverImage.setAspectRatio(2f);
        avatarImage = (SimpleDraweeView) v.findViewById(R.id.avatar);

        authorNameText = (TextView) v.findViewById(R.id.title_text);
        descText = (TextView) v.findViewById(R.id.desc_text);

        durationText = (TextView) v.findViewById(R.id.duration_text);
        storyPlayCountText = (TextView) v.findViewById(R.id.date_text);
        storyDescText = (TextView) v.findViewById(R.id.count_text);
        hostAvatarImage = (SimpleDraweeView) v.findViewById(R.id.thumb_image);

        playArea = v.findViewById(R.id.play_area);
        playIcon = (ImageView) v.findViewById(R.id.play_icon);
        loadingBar = (ProgressBar) v.findViewById(R.id.loading_bar);

        hostNameText = (TextView) v.findViewById(R.id.place_text);
        storyDateText = (TextView) v.findViewById(R.id.play_count_text);
        viewCountText = (TextView) v.findViewById(R.id.comment_count_text);

        hotTabText = (TextView) v.findViewById(R.id.hotButton);
        newestTabText = (TextView) v.findViewById(R.id.newestButton);

        newestTab = v.findViewById(R.id.newestIndicator);
        hotTab = v.findViewById(R.id.hotIndicator);

        return v;
    }

    @Override
    protected void onActionClicked() {
    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayManager.getInstance().addListener(this);
        PlayManager.getInstance().notifyAllListeners();
    }

    @Override
    protected void onPause() {
        // The listener is removed first, so stopping the service triggers no callback on this
        // paused screen.
        PlayManager.getInstance().removeListener(this);

        PlayController.getInstance(context).stopService();
        super.onPause();
    }

    /**
     * Does nothing until the detail has loaded. It first updates the matching list item, found by
     * equals between bean and entry, and refreshes the list. It then continues only if the entry
     * equals the featured story.
     */
    @Override
    public void onEntryChanged(AudioEntry newEntry) {
        if (subjectDetail == null) {
            return;
        }

        if (storyAdapter != null) {
            List<PlaceShowStoryGsonBean> list = storyAdapter.getItems();
            int index = list.indexOf(newEntry);
            if (index != -1) {
                list.get(index).init(newEntry);
            }

            storyAdapter.notifyDataSetChanged();
        }

        StoryListItemGsonBean storyInfo = subjectDetail.getStoryinfo();

        if (storyInfo == null || !newEntry.equals(storyInfo)) {
            return;
        }

        storyInfo.init(newEntry);
        int duration = ParseUtils.parseInt(storyInfo.getAudiolength());
        // Shows the time left. For example, an audiolength of "60000" and a current time of 15000
        // give (60000 - 15000) / 1000 = 45 for formatDuration.
        durationText.setText(TimeFormatUtils.formatDuration((duration - storyInfo.getCurrentTime()) / 1000));

        // Statuses not listed here leave the play area as it was.
        switch (newEntry.getStatus()) {
            case downloading:
                playIcon.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                // While the audio downloads, taps on the play area do nothing, so playback cannot
                // be started twice.
                playArea.setOnClickListener(new NoOpClickListener(this));
                break;
            case playing:
                playIcon.setVisibility(View.VISIBLE);
                playIcon.setImageResource(R.drawable.ic_btn_pause);
                // While playing, the area shows pause and a tap stops the featured story.
                playArea.setOnClickListener(new StopStoryListener(this, storyInfo));
                loadingBar.setVisibility(View.GONE);
                break;
            case stop:
                playIcon.setVisibility(View.VISIBLE);
                playIcon.setImageResource(R.drawable.ic_btn_play);
                playArea.setOnClickListener(new PlayStoryListener(this, storyInfo));
                loadingBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns on a null playlist. Otherwise, only when current is in the playlist, it copies
     * current's state into that entry and then gives every list story the state of its matching
     * playlist entry.
     */
    @Override
    public void onPlaylistChanged(List<AudioEntry> playlist, AudioEntry current) {
        if (playlist == null) {
            return;
        }

        int index = playlist.indexOf(current);
        if (index != -1) {
            AudioEntry entry = playlist.get(index);
            entry.init(current);
            if (storyAdapter != null) {
                List<PlaceShowStoryGsonBean> lst = storyAdapter.getItems();
                for (PlaceShowStoryGsonBean story : lst) {
                    index = playlist.indexOf(story);
                    if (index != -1) {
                        story.init(playlist.get(index));
                    }
                }

                storyAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Colors the selected tab as primary and the other as background, then loads the matching
     * list. For example, sortType 0 with five hottest stories leaves storyItems holding those
     * five. PlayManager gets the list even when it is null, while a null list leaves storyItems
     * unchanged.
     */
    final void updateSortTabs() {
        if (subjectDetail == null) {
            return;
        }

        if (sortType == 0) {
            hotTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            newestTab.setBackgroundColor(context.getResources().getColor(R.color.defaultBackgroundColor));
            hotTabText.setTextColor(context.getResources().getColor(R.color.defaultBackgroundColor));
            newestTabText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

            List<PlaceShowStoryGsonBean> hotList = subjectDetail.getHotteststorylist();

            PlayManager.getInstance().setEntries(hotList);

            if (hotList != null) {
                storyItems.clear();
                storyItems.addAll(hotList);
            }
        } else if (sortType == 1) {
            hotTab.setBackgroundColor(context.getResources().getColor(R.color.defaultBackgroundColor));
            newestTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            hotTabText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            newestTabText.setTextColor(context.getResources().getColor(R.color.defaultBackgroundColor));

            List<PlaceShowStoryGsonBean> newestList = subjectDetail.getNeweststorylist();

            PlayManager.getInstance().setEntries(newestList);
            if (newestList != null) {
                storyItems.clear();
                storyItems.addAll(newestList);
            }

        }

        // Runs on every call with a loaded detail, including when sortType matched no branch.
        storyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK reloads the subject, reset to the newest order; other
        // results are ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    sortType = 1;
                    ApiRequests.getSubjectDetail(context,
                            new RequestSubjectDetail(subjectId), responseCallback);
                    // Jumps to the top only when the adapter has stories. Position 0 is the header
                    // view.
                    if (storyAdapter.getCount() > 0) {
                        listView.setSelection(0);
                    }
                }

                break;
        }
    }
}
