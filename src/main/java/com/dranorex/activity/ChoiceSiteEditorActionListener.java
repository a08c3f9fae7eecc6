/*
 * Runs the activity's POI search when the soft keyboard sends its search action, using the trimmed
 * input text as the new keyword.
 */
package com.dranorex.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ChoiceSiteEditorActionListener implements TextView.OnEditorActionListener {
	private final ChoiceSiteActivity activity;

	ChoiceSiteEditorActionListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.keyword = activity.mKeywordText.getText().toString().trim();
			activity.searchPois();
		}
		// Returning false leaves the action unconsumed, so default editor handling still runs.
		return false;
	}
}
