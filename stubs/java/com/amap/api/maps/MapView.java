// Stand-in for the AMap SDK's MapView (a renderer): holds the AMap, draws nothing, reports touches and taps to its listeners.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.loaded();
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && map.mapClickListener != null) {
            // Every lifted finger counts as a map click at the camera centre in this stub, while
            // the AMap SDK passes the coordinate of the tapped point.
            map.mapClickListener.onMapClick(map.camera.target);
        }
        return true;
    }
}
