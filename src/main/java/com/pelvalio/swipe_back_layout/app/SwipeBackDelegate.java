/*
 * Holds the swipe-back setup shared by the activity base classes. initSwipeBack must run before
 * onPostCreate, which attaches the layout it creates. It clears the window and decor backgrounds,
 * inflates the SwipeBackLayout and registers a SwipeBackListener that reads the activity field.
 */
package com.pelvalio.swipe_back_layout.app;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvalio.swipe_back_layout.R;
import com.pelvalio.swipe_back_layout.SwipeBackLayout;

public class SwipeBackDelegate {
	Activity activity;
	private SwipeBackLayout swipeBackLayout;
	
	public SwipeBackDelegate(Activity activity) {
		this.activity = activity;
	}

	public void initSwipeBack() {
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
        swipeBackLayout.addSwipeListener(new SwipeBackListener(this));
	}

	public void onPostCreate() {
		swipeBackLayout.attachToActivity(activity);
	}

	public View findViewById(int id) {
		// Before initSwipeBack there is no layout, so lookups return null.
		if (swipeBackLayout != null) {
			return swipeBackLayout.findViewById(id);
		}
		return null;
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}
	
	
	
}
