/*
 * Opens CommonEditActivity to change the signature, prefilled with the current signature text,
 * with 140 as action_length and type 1, which the save listener sends as a user status update.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.R;

class DescriptionEditClickListener implements View.OnClickListener {
	private final UserShowResponseHandler parent;

	DescriptionEditClickListener(UserShowResponseHandler parent) {
		this.parent = parent;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(parent.activity.context, CommonEditActivity.class);
		intent.putExtra("title", parent.activity.context.getString(R.string.signature));
		intent.putExtra("action_hiti", parent.activity.context.getString(R.string.modify_signature_hint));
		intent.putExtra("content", parent.activity.signatureText.getText().toString());
		intent.putExtra("action_length", 140);
		intent.putExtra("type", 1);
		// Request code 3 identifies this edit when its result returns.
		parent.activity.startActivityForResult(intent, 3);
	}
}
