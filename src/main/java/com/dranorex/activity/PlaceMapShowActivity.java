/*
 * Shows one place, passed as a MapMarkItem under "extar_markitem_place", as a map marker and keeps
 * its info window in step with audio playback. onCreate wraps the item in a one-element list,
 * gives that list to PlayManager as the playlist, adds a marker per item into markerMap and
 * centres the camera on a marker at maximum zoom. Marker clicks show an info window and map clicks
 * hide one; the windows are drawn by MapInfoWindowAdapter from markerMap. While resumed the
 * activity listens to PlayManager, and onEntryChanged refreshes the shown window with the new
 * entry's state; pausing stops the playback service.
 */
package com.dranorex.activity;

import android.os.Bundle;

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
import com.dranorex.bean.MapMarkItem;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlaceMapShowActivity extends BaseMapActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, PlaybackListener {
    private static final String TAG = PlaceMapShowActivity.class.getSimpleName();
    private ArrayList<MapMarkItem> items;
    /**
     * Maps each marker to its item; infoWindowAdapter is given this same map, so markers added
     * later by addMarker are visible to it.
     */
    private HashMap<Marker, MapMarkItem> markerMap;
    private MapInfoWindowAdapter infoWindowAdapter;
    private MapMarkItem selectedItem;

    private ToolbarNormal normalToolbar;
    private String title = "个人地图";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedItem = (MapMarkItem) getIntent().getSerializableExtra("extar_markitem_place");

        // Without an item the map is never set up and items and markerMap stay null;
        // onEntryChanged checks markerMap for null before using it.
        if(selectedItem == null) {
            finish();
        } else {
            setupMap();
            // Runs after setupMap, which creates items; the same list that drives the markers
            // becomes the playlist.
            PlayManager.getInstance().setEntries(items);
            addMarkers();
            focusFirstMarker();
        }
    }

    private void setupMap() {
        items = new ArrayList<MapMarkItem>();
        items.add(selectedItem);

        markerMap = new HashMap<Marker, MapMarkItem>();
        infoWindowAdapter  = new MapInfoWindowAdapter(context, markerMap, 16);

        uiSettings.setZoomControlsEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    private void focusFirstMarker() {
        if (items!=null && items.size()>0){

            LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
            for (int i=0; i<items.size(); i++){
                Logger.log(TAG,"Marks");
                boundBuilder.include(items.get(i).getLatLng());
            }

            // HashMap order is not defined, but with the single item built in setupMap the first
            // entry is that item's marker.
            Iterator iterator = markerMap.entrySet().iterator();

            if (iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
                Marker marker = (Marker) entry.getKey();
                LatLng center = marker.getPosition();
                marker.showInfoWindow();

                // Centres on that marker at the map's maximum zoom level rather than fitting all
                // items.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, aMap.getMaxZoomLevel()));
            }
        }
    }

    private void addMarkers() {

        if (items != null && items.size() > 0){
            for (MapMarkItem item : items) {
                addMarker(item);
            }
        }
    }

    private void addMarker(MapMarkItem item) {
        MarkerOptions options = new MarkerOptions();
        options.position(item.getLatLng());
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tips_16));
        // Title and snippet are left empty; the window's content comes from infoWindowAdapter.
        options.title("").snippet("");
        Marker marker = aMap.addMarker(options);
        markerMap.put(marker, item);
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        // The layout and MapView are set up here, and savedInstanceState is forwarded to
        // mapView.onCreate as the MapView lifecycle requires.
        setContentView(R.layout.activity_map_place_show);
        mapView = (MapView) this.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        normalToolbar = (ToolbarNormal) this.toolbar;
        normalToolbar.setTitleText(this.title);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void moveCameraToContent() {
        // Re-centres using the same logic onCreate uses after adding the markers.
        focusFirstMarker();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning false lets the map also apply its default marker-click handling after the
        // window is shown.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Logger.log("mark ","onMapClick");
        Iterator iterator = markerMap.entrySet().iterator();
        // Hides the first shown info window found and stops looking.
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            Marker marker = (Marker) entry.getKey();
            if (marker.isInfoWindowShown()){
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
        // The playback service is stopped and the listener removed before the base class pauses.
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> entries, AudioEntry currentEntry) {

    }

    @Override
    public void onEntryChanged(AudioEntry audioEntry) {
        if (markerMap != null){
            Iterator iterator = markerMap.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
                Marker marker = (Marker) entry.getKey();
                if (marker.isInfoWindowShown()){
                    MapMarkItem item = (MapMarkItem) entry.getValue();
                    // Only an item equal to the new entry copies its state; showInfoWindow is
                    // called again either way so the adapter redraws the window from current item
                    // data.
                    if (item.equals(audioEntry)){
                        item.init(audioEntry);
                    }
                    marker.showInfoWindow();
                }
            }
        }
    }

}
