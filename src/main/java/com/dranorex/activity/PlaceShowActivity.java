/*
 * Shows a place's header details and a list of its stories above a static map, loading everything
 * from the server by place ID. initArguments reads the place ID, optional story ID and source from
 * the intent and creates the story lists and adapter; initViews builds the list with its header
 * and footer; onContentSet sends the showPlace request, whose reply PlaceShowCallback handles.
 * Tab, follow and arrived listeners and both callbacks are separate classes given this activity,
 * reaching its package-private fields and replaceStories. While resumed the activity listens to
 * PlayManager and copies playback state onto matching stories.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.dranorex.R;
import com.dranorex.adapter.PlaceStoryAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseMapActivity;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Request.RequestPlaceShow;
import com.dranorex.bean.Request.RequestUpdatePlace;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.bean.Response.ResponsePlaceShowBean;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PlaceShowActivity extends BaseMapActivity implements PlaybackListener {

    private ToolbarNormal normalToolbar;
    int placeId;
    /**
     * Stays -1 when no story ID is passed; the value goes into the request as is.
     */
    private int storyId = -1;
    private int source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zoom controls and all gestures are off, so the map works as a fixed preview; map clicks
        // are still delivered to the MapClickListener set in initData.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        mapView.setClickable(true);
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        placeId = getIntent().getIntExtra("extra_int_place_id", -1);
        storyId = getIntent().getIntExtra("extra_int_story_id", -1);
        // Falls back to 1 when the launcher gave no source.
        source = getIntent().getIntExtra("extra_source", 1);

        // stories is the list handed to the adapter; replaceStories edits it in place and then
        // notifies the adapter.
        stories = new ArrayList<PlaceShowStoryGsonBean>();
        hottestStories = new ArrayList<PlaceShowStoryGsonBean>();
        newestStories = new ArrayList<PlaceShowStoryGsonBean>();
        adapter = new PlaceStoryAdapter(context, stories, 8);

        setContentView(R.layout.activity_place_show);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void moveCameraToContent() {

    }

    @Override
    protected void onContentSet() {
        RequestPlaceShow placeShow = new RequestPlaceShow(placeId, storyId, source);
        ApiRequests.showPlace(context, placeShow, placeCallback);
    }

    @Override
    protected void initData() {
        // Each listener is built with this activity so it can act on the activity's fields and
        // methods.
        normalToolbar.setOnActionButtonClickListener(new PublishClickListener(this));
        listView.setOnItemClickListener(new StoryItemClickListener(this));
        mapView.getMap().setOnMapClickListener(new MapClickListener(this));
    }

    @Override
    protected void initViews() {
        normalToolbar = (ToolbarNormal) toolbar;
        loadingView = findViewById(R.id.layout_loading);
        listView = (ListView) findViewById(R.id.list_container);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(createHeader());
        addFooter();
        listView.setAdapter(adapter);
        normalToolbar.setMenuText(R.string.follow_text);
        mapView = (MapView) findViewById(R.id.map_view_place);
    }

    private void addFooter() {
        listView.addFooterView(getLayoutInflater().inflate(R.layout.view_map_footer, null));
    }

    private View createHeader() {
        View header = getLayoutInflater().inflate(R.layout.view_place_show_header, null, true);

        // These header views are package-private fields so the listener and callback classes in
        // this package can update them.
        followerCountView = (TextView) header.findViewById(R.id.text_name);
        followButton = (TextView) header.findViewById(R.id.text_count);
        arrivedButton = (TextView) header.findViewById(R.id.text_time);
        storyCountView = (TextView) header.findViewById(R.id.text_linkto);
        hotTab = (TextView) header.findViewById(R.id.rtv_edit);
        newestTab = (TextView) header.findViewById(R.id.rtv_delete);
        topDivider = header.findViewById(R.id.layout_top_divider);
        bottomDivider = header.findViewById(R.id.layout_bottom_divider);
        contentView = (TextView) header.findViewById(R.id.text_content);
        subtitleView = (TextView) header.findViewById(R.id.text_subtitle);

        bindHeaderActions();

        return header;
    }

    TextView followerCountView;
    TextView followButton;
    TextView arrivedButton;
    TextView storyCountView;
    TextView hotTab;
    TextView newestTab;
    View topDivider;
    View bottomDivider;
    TextView contentView;
    TextView subtitleView;

    private void bindHeaderActions() {
        hotTab.setOnClickListener(new HotTabClickListener(this));
        newestTab.setOnClickListener(new NewestTabClickListener(this));
    }

    List<PlaceShowStoryGsonBean> hottestStories;
    List<PlaceShowStoryGsonBean> newestStories;

    PoiItem poi;
    private boolean firstLoad = true;

    String address;
    LatLng location;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 returns edited text: the header shows it at once, then
            // RequestUpdatePlace sends it and PlaceCheckCallback handles the reply.
            case 1:
                if (resultCode == RESULT_OK) {
                    String content = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(content)) {
                        contentView.setText(content);
                        RequestUpdatePlace requestUpdatePlace = new RequestUpdatePlace(1, placeId, content);
                        ApiRequests.updatePlace(context, requestUpdatePlace, updateCallback);
                    }
                }
                break;
            case 2:
                // Request code 2 only redraws the list, picking up changes made to the shared
                // story objects.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    View.OnClickListener followListener = new FollowClickListener(this);
    View.OnClickListener unfollowListener = new UnfollowClickListener(this);
    View.OnClickListener arrivedListener = new ArrivedClickListener(this);

    private List<PlaceShowStoryGsonBean> stories;
    ListView listView;
    PlaceStoryAdapter adapter;
    private View loadingView;

    void replaceStories(List<PlaceShowStoryGsonBean> stories) {
        // A null or empty list is ignored, so the stories already shown stay on screen.
        if (stories != null && stories.size() > 0) {
            this.stories.clear();
            this.stories.addAll(stories);
            // Jumps back to the top so the new list starts at its first row.
            listView.setSelection(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    private JsonResponseHandler<ResponsePlaceShowBean> placeCallback = new PlaceShowCallback(this);

    @Override
    protected void onResume() {
        super.onResume();
        PlayManager.getInstance().addListener(this);
        // Asking for a notify right after registering brings the list up to date with current
        // playback instead of waiting for the next change.
        PlayManager.getInstance().notifyAllListeners();
    }

    @Override
    protected void onPause() {
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    public void onEntryChanged(AudioEntry entry) {
        if (adapter != null) {
            List<PlaceShowStoryGsonBean> stories = adapter.getItems();
            // indexOf finds the story that equals the AudioEntry; if one matches, init copies the
            // entry's state onto it.
            int position = stories.indexOf(entry);
            if (position != -1) {
                PlaceShowStoryGsonBean story = stories.get(position);
                story.init(entry);
            }
            // Redraws even when no story matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> entries, AudioEntry currentEntry) {
        Logger.log("PlaceShowActivity", "onPlayListUpdate");
        Logger.log("PlaceShowActivity", currentEntry.toString());

        // Only when currentEntry is in the playlist: its copy there is refreshed, then each story
        // found in the playlist copies its entry's state. For stories A, B, C and playlist [B, C],
        // B and C update and A stays as it was.
        int index = entries.indexOf(currentEntry);
        if (index != -1) {
            AudioEntry entry = entries.get(index);
            entry.init(currentEntry);
            if (adapter != null) {
                for (PlaceShowStoryGsonBean story : adapter.getItems()) {
                    index = entries.indexOf(story);
                    if (index != -1) {
                        Logger.log("PlaceShowActivity", " have item " );
                        AudioEntry matchingEntry = entries.get(index);
                        story.init(matchingEntry);
                    }
                }
                Logger.log("PlaceShowActivity", "adapter notify " );
                adapter.notifyDataSetChanged();
            }
        }
    }

    private JsonResponseHandler<ResponeNone> updateCallback = new PlaceCheckCallback(this);

}
