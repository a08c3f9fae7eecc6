/*
 * Keeps the single TextView of a tag row so that TextListAdapter looks it up once per inflated
 * view.
 */
package com.dranorex.adapter;

import android.widget.TextView;

class TextViewHolder {
	TextView text;
}
