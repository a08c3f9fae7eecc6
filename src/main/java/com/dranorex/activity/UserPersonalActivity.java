/*
 * Shows one user's stories as markers on an AMap map. initArguments reads the user id and inflates
 * the map, then onCreate wires map listeners and creates the story list and marker-to-story map.
 * onContentSet requests the user's story list, and the reply goes to UserPersonalStoryCallback.
 * Tapping a marker opens its info window, which MapInfoWindowAdapter draws from markerStories;
 * tapping the map closes one open window. Playback changes re-show the open window, and leaving
 * the screen stops the audio service.
 */
package com.dranorex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dranorex.R;
import com.dranorex.adapter.MapInfoWindowAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseMapActivity;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.bean.Request.RequestStoryList;
import com.dranorex.bean.Response.ResponseStroyList;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：个人地图
 */
public class UserPersonalActivity extends BaseMapActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, PlaybackListener {

    private String mapTitle = "个人地图";//标题
    /**
     * Source for both the camera bounds and the markers.
     */
    List<StoryListItemGsonBean> storyList;//地图故事列表
    /**
     * Each Marker returned by aMap is keyed to its story, and the same map instance is handed to
     * infoWindowAdapter.
     */
    Map<Marker, StoryListItemGsonBean> markerStories; //地图故事和marker对应列表
    private View placeholderView; // 地图占位符
    private MapInfoWindowAdapter infoWindowAdapter;
    private ToolbarNormal normalToolbar;

    private int userId;

    /**
     * The caller supplies the Intent, so any extras it already holds are kept alongside "UserID".
     */
    public static void start(Context context, Intent intent, int userId) {
        intent.putExtra("UserID", userId);
        intent.setClass(context, UserPersonalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupMap();
    }

    @Override
    protected void onContentSet() {
        // -1 is the default read in initArguments when no "UserID" extra was given, so the screen
        // closes without sending a request.
        if (userId == -1) {
            finish();
        } else {
            // The reply goes to storyCallback, which is set during construction and therefore
            // exists before this runs.
            ApiRequests.getStoryList(context, new RequestStoryList(1, userId), storyCallback);
        }
    }

    /**
     * Runs after super.onCreate, so it relies on aMap and uiSettings already being set by then.
     */
    private void setupMap() {
        storyList = new ArrayList<>();
        markerStories = new HashMap<>();
        // The adapter gets the same markerStories instance that addMarker fills later, so new
        // markers are visible to it without re-registering.
        infoWindowAdapter = new MapInfoWindowAdapter(context, markerStories, 16);
        uiSettings.setZoomControlsEnabled(true); //是否显示缩放按钮
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //设置true 去定位、默认为false
        aMap.setMyLocationEnabled(true);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * 设置故事位于可视范围内
     */
    final void moveCameraToStories() {
        // With no stories the camera is left where it is, since there are no points to bound.
        if (storyList != null && storyList.size() > 0) {
            LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < storyList.size(); i++) {
                Logger.debug("SearchResultActivity", "Marks");
                LatLng latLng = storyList.get(i).getLatLng();
                boundBuilder.include(latLng);
            }
            LatLngBounds bounds = boundBuilder.build();
            // The second argument is the padding kept around the bounds, so all stories fit inside
            // the view with a margin.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        }
    }

    /**
     * 添加故事标记
     */
    final void addMarkers() {
        // Markers are appended, not replaced; markers from an earlier call stay on the map and in
        // markerStories.
        if (storyList != null && storyList.size() > 0) {
            for (StoryListItemGsonBean item : storyList) {
                addMarker(item);
            }
        }
    }

    /**
     * 添加一个故事标记
     *
     * @param item 标记对应的故事
     */
    private void addMarker(StoryListItemGsonBean item) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(item.getLatLng());
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        // Title and snippet are set to empty strings; the window content comes from
        // infoWindowAdapter, which looks up the story in markerStories.
        markerOptions.title("").snippet("");
        Marker marker = aMap.addMarker(markerOptions);
        // The map key is the Marker object that aMap returned, which is what the click and
        // playback handlers receive.
        markerStories.put(marker, item);
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        // -1 marks a missing id; onContentSet checks for it.
        userId = getIntent().getIntExtra("UserID", -1);
        setContentView(R.layout.activity_main);
        mapView = (MapView) findViewById(R.id.map);
        // The saved state is forwarded so MapView can restore itself, as the AMap MapView
        // lifecycle requires.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        normalToolbar = (ToolbarNormal) this.toolbar;
        normalToolbar.setTitleText(mapTitle);
        placeholderView = findViewById(R.id.map_place_holder);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * 地图标记点击事件监听
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker handling in place after the window is
        // shown.
        marker.showInfoWindow();
        return false;
    }

    /**
     * 点击地图回调事件监听
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Logger.debug("mark ", "onMapClick");
        // The loop stops at the first window it finds shown, so at most one window is closed per
        // tap.
        for (Map.Entry<Marker, StoryListItemGsonBean> item : markerStories.entrySet()) {
            Marker marker = item.getKey();
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayManager.getInstance().addListener(this);
    }

    @Override
    protected void onPause() {
        // The audio service is stopped and this listener removed before super.onPause, so playback
        // events stop reaching this screen.
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    protected void moveCameraToContent() {
        moveCameraToStories();
    }

    @Override
    public void onEntryChanged(AudioEntry entry) {
        // Only a marker whose window is open is touched. Its story takes the entry's state through
        // init only when equals matches, and the window is then re-shown so it redraws.
        if (markerStories != null) {
            for (Map.Entry<Marker, StoryListItemGsonBean> item : markerStories.entrySet()) {
                Marker marker = item.getKey();
                if (marker.isInfoWindowShown()) {
                    StoryListItemGsonBean story = item.getValue();
                    if (story.equals(entry)) {
                        story.init(entry);
                    }
                    marker.showInfoWindow();
                }
            }
        }
    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> playlist, AudioEntry active) {

    }

    /**
     * 获取用户故事列表回调
     */
    private JsonResponseHandler<ResponseStroyList> storyCallback = new UserPersonalStoryCallback(this);
}
