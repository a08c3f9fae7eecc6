/*
 * Caches a label row's name, count and container, and its three left and three right bar views.
 */
package com.dranorex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LabelViewHolder {
	public TextView name;
	public TextView count;
	public View leftBars[];
	public View rightBars[];
	public LinearLayout container;
}
