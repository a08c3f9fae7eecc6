/*
 * Switches the activity's panels on every global layout pass by whether the soft keyboard seems
 * open: while typing, the map and POI list are hidden and search history appears if there is any;
 * otherwise the map and list come back and history hides.
 */
package com.dranorex.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dranorex.util.Logger;

class ChoiceSiteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final ChoiceSiteActivity activity;

	ChoiceSiteLayoutListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// a large height difference means the soft keyboard is showing
		int heightDiff = activity.rootLayout.getRootView().getHeight() - activity.rootLayout.getHeight();
		if (heightDiff > 300) {
			Logger.debug("ChoiceSiteActivity", "show");
			activity.mapLayout.setVisibility(View.GONE);
			// With empty history its panel keeps whatever visibility it had.
			if (activity.historyItems.size() > 0) {
				Logger.debug("ChoiceSiteActivity", "search size = " + activity.historyItems.size());
				activity.historyLayout.setVisibility(View.VISIBLE);
			}
			activity.poiLayout.setVisibility(View.GONE);
		} else {
			activity.mapLayout.setVisibility(View.VISIBLE);
			activity.poiLayout.setVisibility(View.VISIBLE);
			activity.historyLayout.setVisibility(View.GONE);
			Logger.debug("ChoiceSiteActivity", "hit");
		}
	}
}
