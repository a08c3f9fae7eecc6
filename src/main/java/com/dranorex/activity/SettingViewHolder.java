/*
 * Holds the child views of one setting_item row so SettingAdapter can rebind a recycled row
 * without repeated lookups.
 */
package com.dranorex.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SettingViewHolder {
    final SettingAdapter adapter;

    ImageView iconView;
    TextView titleView;
    TextView summaryView;
    ImageView checkIcon;

    SettingViewHolder(SettingAdapter adapter){
        this.adapter = adapter;
    }
}
