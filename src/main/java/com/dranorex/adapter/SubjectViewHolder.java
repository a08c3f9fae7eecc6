/*
 * Keeps the name and view-count TextViews of a subject row so that SubjectListAdapter finds them
 * once.
 */
package com.dranorex.adapter;

import android.widget.TextView;

class SubjectViewHolder {
	TextView name;
	TextView viewCount;
}
