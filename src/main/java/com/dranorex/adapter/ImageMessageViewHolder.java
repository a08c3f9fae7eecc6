/*
 * Holds the username, date and avatar views of an image message row, plus the adapter that created
 * it.
 */
package com.dranorex.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ImageMessageViewHolder{
	final MessageListAdapter owner;
	ImageMessageViewHolder(MessageListAdapter adapter){
		owner = adapter;
	}
	TextView username;
	TextView createDate;
	SimpleDraweeView avatar;
}
