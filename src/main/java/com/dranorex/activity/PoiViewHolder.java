/*
 * Holds a POI row's icon and two text views, filled once when the row is inflated.
 */
package com.dranorex.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PoiViewHolder {
	private final PoiItemAdapter adapter;

	ImageView iconView;

	TextView nameText;

	TextView titleText;

	PoiViewHolder(PoiItemAdapter adapter) {
		this.adapter = adapter;
	}
}
