/*
 * On click, stores the trimmed text of the keyword input as the activity's keyword and runs the
 * POI search with it.
 */
package com.dranorex.activity;

import android.view.View;

class ChoiceSiteSearchClickListener implements View.OnClickListener {

	private final ChoiceSiteActivity activity;

	ChoiceSiteSearchClickListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View view) {
		activity.keyword = activity.mKeywordText.getText().toString().trim();
		activity.searchPois();
	}
}
