/*
 * Opens CommonEditActivity to change the nickname, prefilled with the intro text, with type 0 so
 * saving sends a nickname update, action_length 8, and request code 2 for the result.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.R;

class NicknameEditListener implements View.OnClickListener {
	private final UserShowResponseHandler parent;

	NicknameEditListener(UserShowResponseHandler parent) {
		this.parent = parent;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(parent.activity.context, CommonEditActivity.class);
		intent.putExtra("title", parent.activity.context.getString(R.string.nickname));
		intent.putExtra("content", parent.activity.introText.getText().toString());
		intent.putExtra("type", 0);
		intent.putExtra("action_length", 8);
		parent.activity.startActivityForResult(intent, 2);
	}
}
