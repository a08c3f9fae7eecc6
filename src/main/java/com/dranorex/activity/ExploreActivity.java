/*
 * Shows places from an explore request as markers on an AMap map and keeps each marker's bean in
 * markerBeans, which zoomToMarkers, onMapClick and onEntryChanged iterate. Location updates start
 * in onCreate through setupMap, stop in onPause and start again in onResume. Each successful fix
 * is saved to the user's preferences, and refreshMarkers reads those values back when mode is 3.
 * Playback events arrive between onResume and onPause and redraw any open info window, and a tap
 * on the map closes one.
 */
package com.dranorex.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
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
import com.dranorex.bean.GsonBean.ExploreGsonBean;
import com.dranorex.bean.Request.RequestExplore;
import com.dranorex.bean.Response.ResponseExplore;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map listeners are registered in setupMap, the location listener in initLocation and the
 * playback listener in onResume.
 */
public class ExploreActivity extends BaseMapActivity implements AMapLocationListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, PlaybackListener {

    private ToolbarNormal normalToolbar;
    private TextView nearbyTab;
    private TextView searchTab;
    private TextView localTab;
    /**
     * Null while no updates are requested; onResume uses that null to decide whether to call
     * initLocation.
     */
    private LocationManagerProxy locationManager;
    MapInfoWindowAdapter infoWindowAdapter;

    View overlayView;

    /**
     * Keys are the Markers returned by aMap.addMarker and values the beans they were built from;
     * HashMap iteration order is not fixed, and that order decides which marker zoomToMarkers
     * opens.
     */
    private Map<Marker, ExploreGsonBean> markerBeans;
    /**
     * Read by refreshMarkers; null or empty leaves the map without place markers.
     */
    List<ExploreGsonBean> exploreList;

    /**
     * Passed by value to MapInfoWindowAdapter in setupMap, so a later change does not reach that
     * adapter; refreshMarkers draws the user's own marker and circle only when it is 3.
     */
    int mode = 2;

    @Override
    protected void onResume() {
        super.onResume();
        // onPause stopped the location updates; they start again here.
        if (locationManager == null) {
            // After onCreate the manager is already set, so the first onResume skips this and no
            // second request is made.
            initLocation();
        }
        // Registering before notifyAllListeners places this activity among the listeners that call
        // reaches.
        PlayManager.getInstance().addListener(this);
        PlayManager.getInstance().notifyAllListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupMap dereferences aMap and uiSettings, so both must be set by the time
        // super.onCreate returns.
        setupMap();

    }

    @Override
    protected void onContentSet() {
        // Built from zero values; exploreCallback exists from construction, so it is ready to
        // receive the reply.
        RequestExplore request = new RequestExplore(0, (double) 0, (double) 0);
        ApiRequests.explorePlaces(context, request, exploreCallback);
    }

    private void setupMap(){
        markerBeans = new HashMap<Marker, ExploreGsonBean>();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);

        infoWindowAdapter = new MapInfoWindowAdapter(context, markerBeans, mode);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setMyLocationEnabled(true);
        // Location updates must be requested after the listeners are attached. onPause undoes this
        // through stopLocation, and onResume requests them again.
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        initLocation();
    }

    private void initLocation() {
        // Requests AMap network fixes with a minimum interval of 20 * 1000 = 20000 ms and a
        // minimum distance of 1000, delivered to onLocationChanged(AMapLocation).
        locationManager = LocationManagerProxy.getInstance(this);
        // 每隔固定时间发起一次定位请求
        locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 20 * 1000, 1000, this);
        locationManager.setGpsEnable(true);
    }

    private void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        // Cleared even when already null, so the next onResume rebuilds the manager.
        locationManager = null;
    }

    /**
     * With no markers the camera stays put. Otherwise it fits a box around every bean's position
     * with 100 px padding, then opens only the first entry's info window and recentres on that
     * marker while keeping the fitted zoom. For example, with markers in two cities the view first
     * zooms out to show both, then shifts so one city is central.
     */
    final void zoomToMarkers() {
        if (markerBeans != null && markerBeans.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Map.Entry<Marker, ExploreGsonBean> entry : markerBeans.entrySet()) {
                builder.include(entry.getValue().getLatLng());
            }

            LatLngBounds bounds  = builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

            for (Map.Entry<Marker, ExploreGsonBean> entry : markerBeans.entrySet()) {
                Marker marker = entry.getKey();
                marker.getPosition();
                marker.showInfoWindow();
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                break;
            }
        }
    }

    final void refreshMarkers() {
        // Only the bookkeeping map is cleared here; each exploreList item then adds one marker and
        // one entry.
        markerBeans.clear();
        if (exploreList != null && exploreList.size() > 0) {
            for (ExploreGsonBean data : exploreList) {
                addMarker(data);
            }
        }

        // The header icon goes at the saved latitude and longitude, with a 500 m circle around the
        // same point; a fill alpha of 77 out of 255 is about 30% opaque, and a stroke width of 0
        // draws no outline.
        if (mode == 3) {
            BitmapDescriptor headerDescriptor = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.drawable.header));
            MarkerOptions myLocOptions = new MarkerOptions().icon(headerDescriptor).position(new LatLng(
                            User.getUserLATPref(context),
                            User.getUserLNGPref(context)
                    )
            );
            aMap.addMarker(myLocOptions);

            // Instantiates a new CircleOptions object and defines the center and radius
            aMap.addCircle(new CircleOptions()
                    .center(new LatLng(User.getUserLATPref(context), User.getUserLNGPref(context)))
                            .radius(500) // In meters
                            .strokeColor(Color.argb(30, 1, 1, 1))
                            .fillColor(Color.argb(77, 26, 149, 230))
                            .strokeWidth(0)
                    );

        }
    }

    private void addMarker(ExploreGsonBean data) {

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(data.getLatLng());
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.loc));
        markerOption.title("").snippet("");


        Marker marker = aMap.addMarker(markerOption);
        // The key must be the Marker the map returned, since the click and playback callbacks look
        // up beans by that object.
        markerBeans.put(marker, data);
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {


        setContentView(R.layout.activity_explore);

        mapView = (MapView) findViewById(R.id.amap);
        // MapView needs onCreate with the saved state before its map is used.
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        super.initViews();

        // The inherited toolbar must be a ToolbarNormal, or this cast throws ClassCastException.
        normalToolbar = (ToolbarNormal) this.toolbar;
        normalToolbar.setToolbarBg(context.getResources().getColor(R.color.bitty_ocean_black_half_transparent));
        // initData sets ExploreSearchClickListener on the same area, and whichever listener is set
        // last takes effect.
        normalToolbar.setSearchAreaOnClickListener(new EmptyClickListener(this));
        normalToolbar.showSearchEntry();

        normalToolbar.setMenuText(R.string.title_activity_explore);

        normalToolbar.setMenuAreaBg(R.drawable.bg_ocean_blocks);
        normalToolbar.setBackAreaBg(R.drawable.bg_ocean_blocks);

        normalToolbar.setMenuTvTextColor(context.getResources().getColor(R.color.theme_white_85percent));

        normalToolbar.showProgress();

        normalToolbar.setBackButtonIcon(R.drawable.btn_back);

        // initData attaches listeners to these tabs, so this method must run before it.
        nearbyTab = (TextView) findViewById(R.id.tab1);
        searchTab = (TextView) findViewById(R.id.tab2);
        localTab = (TextView) findViewById(R.id.tab3);

        overlayView = findViewById(R.id.overlay);

    }

    @Override
    protected void initData() {
        super.initData();

        nearbyTab.setOnClickListener(new ExploreNearbyClickListener(this));
        searchTab.setOnClickListener(new OpenSearchClickListener(this));
        localTab.setOnClickListener(new ExploreLocalClickListener(this));

        normalToolbar.setSearchAreaOnClickListener(new ExploreSearchClickListener(this));
        normalToolbar.setOnActionButtonClickListener(new ExploreSearchClickListener(this));

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning false leaves the click unconsumed, so the map's own marker handling runs as
        // well.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Once the listener is removed, no onEntryChanged arrives while paused; stopLocation ends
        // updates until onResume.
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
        stopLocation();
    }

    @Override
    protected void moveCameraToContent() {
        zoomToMarkers();
    }

    @Override
    public void onMapClick(LatLng latLng) {

        // Stops at the first marker with an open info window and hides only that one.
        Marker shownMarker = null;
        for (Map.Entry<Marker, ExploreGsonBean> entry : markerBeans.entrySet()) {
            Marker marker = entry.getKey();
            if (marker.isInfoWindowShown()) {
                shownMarker = marker;
                break;
            }

        }

        if (shownMarker != null) {
            shownMarker.hideInfoWindow();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a successful fix; a null location or any other code is ignored.
        if (amapLocation != null
                && amapLocation.getAMapException().getErrorCode() == 0) {
            Double geoLat = amapLocation.getLatitude();
            Double geoLng = amapLocation.getLongitude();

            Logger.debug("ExploreActivity", "geoLat = " + geoLat);
            Logger.debug("ExploreActivity", "geoLng = " + geoLng);
            // refreshMarkers reads these stored coordinates back in mode 3.
            User.saveUserLNGPref(context, geoLng);
            User.saveUserLATPref(context, geoLat);

        }
    }

    /**
     * This and the next two callbacks come from the location listener interface and do nothing.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    JsonResponseHandler<ResponseExplore> exploreCallback = new ExploreLoadCallback(this);

    @Override
    public void onPlaylistChanged(List<AudioEntry> items, AudioEntry current) {

    }

    @Override
    public void onEntryChanged(AudioEntry current) {
        // Every marker with an open window is visited, not just the first. A bean equal to the
        // current entry is updated from it, and each open window is shown again so that it
        // reflects the bean.
        if (markerBeans != null) {
           for (Map.Entry<Marker, ExploreGsonBean> entry : markerBeans.entrySet()) {
                Marker marker = entry.getKey();
                if (marker.isInfoWindowShown()) {
                   ExploreGsonBean data = entry.getValue();
                    if (data.equals(current)) {
                        data.init(current);
                    }

                    marker.showInfoWindow();
               }
            }
        }
    }

    /**
     * Android LocationListener callback; fixes are handled by the AMapLocation overload instead.
     */
    @Override
    public void onLocationChanged(Location location) {

    }
}
