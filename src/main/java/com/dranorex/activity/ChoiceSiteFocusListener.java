/*
 * On click, moves focus to the keyword input and then opens the soft keyboard so typing can start
 * at once.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.util.KeyboardUtil;

class ChoiceSiteFocusListener implements View.OnClickListener {
	private final ChoiceSiteActivity activity;

	ChoiceSiteFocusListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View view) {
		activity.mKeywordText.requestFocus();
		KeyboardUtil.show(activity.context);
	}
}
