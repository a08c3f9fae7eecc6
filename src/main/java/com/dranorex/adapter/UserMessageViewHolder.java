/*
 * Holds a user message row's username, content and date views, plus its owning adapter.
 */
package com.dranorex.adapter;

import android.widget.TextView;

class UserMessageViewHolder{
	final MessageListAdapter owner;
	TextView username;
	TextView content;
	TextView createDate;
	UserMessageViewHolder(MessageListAdapter adapter){
		owner = adapter;
	}
}
