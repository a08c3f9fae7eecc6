/*
 * Shows a single LatLng, passed as "extar_parcelable_latlng", as a marker, with an optional
 * toolbar title from "extra_string_title". initArguments reads both extras, sets the layout and
 * creates the MapView; moveCameraToContent then adds the marker and animates the camera onto it.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dranorex.R;
import com.dranorex.base.BaseMapActivity;

public class PlaceMarkMapActivity extends BaseMapActivity {

    private LatLng position;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        position = getIntent().getParcelableExtra("extar_parcelable_latlng");
        if (position == null) {
            finish();
        }

        title = getIntent().getStringExtra("extra_string_title");
        setContentView(R.layout.activity_place_mark_map);
        mapView = (MapView) findViewById(R.id.map_view_mark);
        // savedInstanceState is forwarded so the MapView can restore its own state.
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without a title extra the toolbar keeps whatever title it already had.
        if (!TextUtils.isEmpty(title)){
            toolbar.setTitleText(title);
        }
    }

    @Override
    protected void moveCameraToContent() {
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tips_16));
        options.title("").snippet("");
        aMap.addMarker(options);

        // CameraPosition takes target, zoom, tilt and bearing: zoom 18, tilted 30 degrees, facing
        // north.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18, 30, 0));
        aMap.animateCamera(cameraUpdate);
    }
}
