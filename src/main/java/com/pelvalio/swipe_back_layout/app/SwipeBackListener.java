/*
 * Reacts to SwipeBackLayout events for a delegate. Only an edge touch does anything: it passes the
 * delegate's activity to Utils.convertActivityToTranslucent. Scroll state changes and threshold
 * crossings are ignored.
 */
package com.pelvalio.swipe_back_layout.app;

import com.pelvalio.swipe_back_layout.SwipeListener;
import com.pelvalio.swipe_back_layout.Utils;

class SwipeBackListener implements SwipeListener {
    final SwipeBackDelegate delegate;

    SwipeBackListener(SwipeBackDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onScrollStateChange(int state,
                  float scrollPercent) {
    }

    @Override
    public void onEdgeTouch(int edgeFlag) {
    	Utils.convertActivityToTranslucent(delegate.activity);
    }

	@Override
    public void onScrollOverThreshold() {
    }
}
