/*
 * Holds a text message row's content and date views and the adapter that built it.
 */
package com.dranorex.adapter;

import android.widget.TextView;

class TextMessageViewHolder  {
	final MessageListAdapter owner;
	TextMessageViewHolder(MessageListAdapter adapter){
		owner = adapter;
	}
	TextView content;
	TextView createDate;

}
