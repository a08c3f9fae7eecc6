/*
 * Shows one event as a header above a list of stories that can be played in place. onCreate reads
 * the event id and source, creates the story list and a PlaceStoryAdapter over it, and sets the
 * layout. initViews adds the header and adapter to the list, and initData hooks the toolbar action
 * and item clicks. onContentSet sends a RequestEvent with callback, an EventLoadCallback holding
 * this activity. While the activity is resumed, PlaybackListener callbacks copy player state into
 * the matching story beans and refresh the adapter.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.adapter.PlaceStoryAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Request.RequestEvent;
import com.dranorex.bean.Response.ResponseEventBean;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class EventActivity extends BaseFragmentActivity implements PlaybackListener{

    List<PlaceShowStoryGsonBean> stories;
    PlaceStoryAdapter storyAdapter;

    String poiName;
    PoiItem poi;

    private int eventId;
    private int source;

    ListView listView;
    View emptyView;

    TextView descriptionView;
    SimpleDraweeView coverImage;
    private ToolbarNormal normalToolbar;
    private JsonResponseHandler<ResponseEventBean> callback =new EventLoadCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to event id -1 and source 1.
        eventId = getIntent().getIntExtra("extra_int_event_id", -1);
        source = getIntent().getIntExtra("extra_source", 1);
        stories = new ArrayList<>();
        // The adapter is created here over the same list object as stories, so initViews can
        // attach it and the playback callbacks can update it.
        storyAdapter = new PlaceStoryAdapter(context, stories, -1, 5);
        setContentView(R.layout.activity_event);
    }

    @Override
    protected void onContentSet() {
        ApiRequests.sendEvent(context,new RequestEvent(eventId,source),callback);
    }

    /**
     * Must run after initViews, which assigns normalToolbar and listView.
     */
    @Override
    protected void initData() {
        //通用事件监听
        normalToolbar.setOnActionButtonClickListener(new EventPublishClickListener(this));
        listView.setOnItemClickListener(new EventStoryClickListener(this));

    }

    @Override
    protected void initViews() {

        normalToolbar = (ToolbarNormal) toolbar;
        listView = (ListView) findViewById(R.id.lvStories);
        // The header is added before the adapter, so it is list position 0 and story rows start at
        // position 1.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(storyAdapter);
        emptyView = findViewById(R.id.empty_view);
        normalToolbar.setMenuText( R.string.action_send_new);

    }

    private View createHeaderView() {
        // Inflated without a parent; the cover and description views are kept in fields for later
        // binding.
        View rootView = getLayoutInflater().inflate(R.layout.event_header, null, true);
        coverImage = (SimpleDraweeView) rootView.findViewById(R.id.ivCover);
        descriptionView = (TextView) rootView.findViewById(R.id.tvDescription);
        bindHeader();
        return rootView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 refreshes the list; resultCode and data are not checked.
        switch ( requestCode){
            case 1:
                storyAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void bindHeader() {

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
        // Unlike onResume, no notification is sent here; the service is stopped and this activity
        // is unregistered before the base onPause runs.
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    public void onEntryChanged(AudioEntry entry) {
        // indexOf compares an AudioEntry against story beans, so a match relies on their equals.
        // The adapter is refreshed whether or not a story matched.
        if (storyAdapter != null) {
            List<PlaceShowStoryGsonBean> items = storyAdapter.getItems();
            int idx = items.indexOf(entry);
            if (idx != -1) {
                items.get(idx).init(entry);
            }
            storyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> audioList, AudioEntry current) {
        final String TAG = "EventActivity";
        Logger.debug(TAG, "onPlayListUpdate");
        // current must be non-null, because toString is called on it before any check.
        Logger.debug(TAG, current.toString());
        // If current is not in audioList, nothing is synced. Otherwise the list's copy takes
        // current's state first, so the loop below copies up-to-date state into every story that
        // has an entry in the list.
        int index = audioList.indexOf(current);
        //从audioList中找到这个entry并同步
        if (index != -1) {
            AudioEntry audioEntry = audioList.get(index);
            audioEntry.init(current);
            if (storyAdapter != null) {

                List<PlaceShowStoryGsonBean> stories = storyAdapter.getItems();
                for (PlaceShowStoryGsonBean story : stories) {
                    int i = audioList.indexOf(story);
                    if (i != -1) {
                        Logger.debug(TAG, " have item ");

                        story.init(audioList.get(i));
                    }
                }
                Logger.debug(TAG, "adapter notify ");
                storyAdapter.notifyDataSetChanged();
            }
        }

    }
}
