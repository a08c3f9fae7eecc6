package com.dranorex.activity;

import android.view.View;
import android.widget.AdapterView;

class ChoiceSiteSuggestionClickListener implements AdapterView.OnItemClickListener {
	private final ChoiceSiteActivity activity;

	ChoiceSiteSuggestionClickListener(ChoiceSiteActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The chosen item fills the input, and history is cleared before the search runs.
		activity.keyword = activity.historyItems.get(position);
		activity.mKeywordText.setText(activity.keyword);
		activity.historyItems.clear();
		activity.searchPois();
	}
}
