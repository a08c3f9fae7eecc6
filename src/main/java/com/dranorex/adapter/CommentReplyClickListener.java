/*
 * Per-row click listener created by CommentAdapter, keyed by the row position.
 */
package com.dranorex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dranorex.R;
import com.dranorex.util.KeyboardUtil;

/**
 * Starts a reply to the comment at position: the comment box of the story screen gets
 * "回复name：" and the keyboard.
 */
class CommentReplyClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final int position;

	CommentReplyClickListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// adapter.context must be an Activity whose layout contains story_detail_reply_content.
		// Otherwise the cast throws or input is null.
		EditText input = (EditText) ((Activity) adapter.context).findViewById(R.id.story_detail_reply_content);
		input.setText("回复" + adapter.getItem(position).getUsername() + "：");
		// The cursor moves to the end so typing continues after the reply prefix. Focus then goes
		// to the input, and the keyboard opens.
		input.setSelection(input.length());
		input.requestFocus();
		KeyboardUtil.showKeyboard(adapter.context);
	}
}
