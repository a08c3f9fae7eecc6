/*
 * Plain holder with no logic for the name, time, text, avatar and floor views of a comment row.
 */
package com.dranorex.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Child views of one comment row, kept as the row tag by CommentAdapter.
 */
class DetailViewHolder {
	TextView userName;
	TextView createdAt;
	TextView content;
	SimpleDraweeView avatar;
	TextView floor;
}
