/*
 * Base activity for screens with an AMap MapView. onCreate lets subclasses read their arguments,
 * then gets the map and registers itself for the map-loaded callback, which calls
 * moveCameraToContent. The resume, pause, save-state and destroy callbacks are passed on to the
 * MapView.
 */
package com.dranorex.base;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.dranorex.util.Logger;

/**
 * Android Map MapView的基类
 */
public abstract class BaseMapActivity extends BaseFragmentActivity implements AMap.OnMapLoadedListener {
    //地图相关Model
    public AMap aMap;
    protected MapView mapView;
    protected UiSettings uiSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must be non-null when setupMap runs next, so subclasses have to provide it by
        // the end of initArguments.
        initArguments(savedInstanceState);
        setupMap();
        // Read after setupMap, which ensures aMap has been assigned.
        uiSettings = aMap.getUiSettings();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    private void setupMap() {
        // The null check keeps an aMap that a subclass has already assigned.
        if(aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState),实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        Logger.debug("BaseMap", "onMapLoaded()");
        // Camera moves wait until the map reports that it has loaded.
        moveCameraToContent();
    }

    protected abstract void moveCameraToContent();

    protected abstract void initArguments(Bundle savedInstanceState);
}
