/*
 * Shows search results on a map: each story from the serialized SearchGsonBean becomes a marker.
 * markerMap links each marker to its story and is shared with the info window adapter. The stories
 * also become PlayManager's playlist, and while resumed this activity listens for playback changes
 * to refresh the open info window. The camera fits all stories through moveCameraToContent, and a
 * runnable is posted to run 2 s after creation.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.os.Handler;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dranorex.R;
import com.dranorex.adapter.MapInfoWindowAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.base.BaseMapActivity;
import com.dranorex.bean.GsonBean.SearchGsonBean;
import com.dranorex.bean.GsonBean.SearchStoryGsonBean;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseMapActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, PlaybackListener {

    private List<SearchStoryGsonBean> stories;
    private Map<Marker, SearchStoryGsonBean> markerMap;
    private MapInfoWindowAdapter infoAdapter;

    /**
     * The intent extra always replaces this default, even with null.
     */
    private String title = "搜索";
    private ToolbarNormal toolbarNormal;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchGsonBean searchBean = (SearchGsonBean) getIntent().getSerializableExtra("extra_serializable_searchgsonban");
        title = getIntent().getStringExtra("extra_string_title");
        // Without a result bean the screen finishes before any map setup.
        if (searchBean == null) {
            finish();
            return;
        }
        // setupMap's own refreshMarkers runs while stories is still null and only clears the map.
        // Markers are added at the next call.
        setupMap();
        stories = searchBean.getStorylist();
        if (stories != null) {
            refreshMarkers();
            PlayManager.getInstance().setEntries(stories);
        }
        new Handler().postDelayed(new SearchResultRefreshRunnable(this), 2000);
    }

    private void setupMap() {
        markerMap = new HashMap<>();
        // The adapter holds this same map instance, so markers added later are visible to it.
        infoAdapter = new MapInfoWindowAdapter(context, markerMap, 4);
        uiSettings.setZoomControlsEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(infoAdapter);
        aMap.setOnMapClickListener(this);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位
        refreshMarkers();
    }

    final void zoomToStories() {
        if (stories != null && stories.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < stories.size(); i++) {
                builder.include(stories.get(i).getLatLng());
            }
            LatLngBounds bounds = builder.build();

            // Fits a box around every story with padding of 100. A null or empty list leaves the
            // camera where it is.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }

    private void refreshMarkers() {
        // Clears only the marker-to-story lookup before adding markers again.
        markerMap.clear();
        if (stories != null && stories.size() > 0) {
            for (SearchStoryGsonBean story : stories) {
                addMarker(story);
            }
        }
    }

    private void addMarker(SearchStoryGsonBean story) {
        MarkerOptions options = new MarkerOptions();
        options.position(story.getLatLng());
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.header_bg_click);
        options.icon(descriptor);
        options.title("").snippet("");

        Marker marker = aMap.addMarker(options);
        markerMap.put(marker, story);
    }

    @Override protected void initArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_result);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
    }

    @Override protected void initViews() {
        super.initViews();
        toolbarNormal = (ToolbarNormal) toolbar;
        toolbarNormal.setTitleText(title);
    }

    @Override protected void initData() {
        super.initData();
    }

    @Override public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning false keeps the map's default marker-click behaviour as well.
        return false;
    }

    @Override public void onMapClick(LatLng latLng) {
        //点击地图空白区域隐藏infowindow
        Logger.log("mark ", "onMapClick");
        // Hides the first open info window it finds and stops there.
        Iterator iter = markerMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Marker, SearchStoryGsonBean> entry = (Map.Entry<Marker, SearchStoryGsonBean>) iter.next();
            Marker marker = entry.getKey();
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                break;
            }
        }
    }

    @Override protected void onPause() {
        // Stops playback and listening on pause. onResume adds the listener back and calls
        // notifyCurrent so the screen catches up.
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        PlayManager.getInstance().addListener(this);
        PlayManager.getInstance().notifyCurrent();
    }

    @Override protected void moveCameraToContent() {
        zoomToStories();
    }

    @Override public void onEntryChanged(AudioEntry entry) {
        if (markerMap != null) {
            Iterator iterator = markerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Marker, SearchStoryGsonBean> item = (Map.Entry) iterator.next();
                if (item.getKey().isInfoWindowShown()) {
                    SearchStoryGsonBean indexStoryBean = item.getValue();
                    // Compares a story with the playing entry through equals, and on a match
                    // copies that entry's state into it. The open window is shown again in either
                    // case so it redraws.
                    if (indexStoryBean.equals(entry)) {
                        indexStoryBean.init(entry);
                    }
                    item.getKey().showInfoWindow();
                }
            }
        }
    }

    /**
     * Playlist changes need no map update here.
     */
    @Override public void onPlaylistChanged(List<AudioEntry> entries, AudioEntry current) {
    }
}
