package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.R;

class NicknameEditListenerAlt implements View.OnClickListener {
	private final UserShowResponseHandler parent;

	NicknameEditListenerAlt(UserShowResponseHandler parent) {
		this.parent = parent;
	}
	/**
	 * Same request as NicknameEditListener but bound to introText instead of lockIcon; both must
	 * stay in step on request code 2.
	 */
	@Override public void onClick(View v) {
		Intent intent = new Intent(parent.activity.context, CommonEditActivity.class);
		intent.putExtra("title", parent.activity.context.getString(R.string.nickname));
		intent.putExtra("content", parent.activity.introText.getText().toString());
		intent.putExtra("type", 0);
		intent.putExtra("action_length", 8);
		parent.activity.startActivityForResult(intent, 2);
	}
}
