/*
 * Holds the child views of one setting_item row so DebugAdapter can rebind a recycled row without
 * new lookups.
 */
package com.dranorex.activity;

import android.widget.ImageView;
import android.widget.TextView;

class DebugViewHolder {
    final DebugAdapter adapter;

    ImageView iconView;
    TextView titleView;
    TextView summaryView;
    ImageView checkIcon;

    DebugViewHolder(DebugAdapter adapter){
        this.adapter = adapter;
    }
}
