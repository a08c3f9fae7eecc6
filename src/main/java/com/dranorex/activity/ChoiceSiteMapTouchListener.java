/*
 * Hides the search bar while the map is touched: a finger down slides it out and lifting the
 * finger slides it back in, and other touch actions are ignored.
 */
package com.dranorex.activity;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;

class ChoiceSiteMapTouchListener implements AMap.OnMapTouchListener {
	private final ChoiceSiteActivity activity;

	ChoiceSiteMapTouchListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override public void onTouch(MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				activity.slideOutSearchBar();
				break;
			case MotionEvent.ACTION_UP:
				activity.slideInSearchBar();
				break;
		}
	}
}
