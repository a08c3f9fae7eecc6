/*
 * Handles a search submitted from the toolbar. Empty or null text is ignored; otherwise the
 * keyboard is hidden and the result list opens with the text as both query arguments.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.dranorex.ui.toolbar.SearchListener;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.KeyboardUtil;

class SearchSubmitListener implements SearchListener
{
	final SearchActivity activity;
	
	SearchSubmitListener(SearchActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onSearch(String text) 
	{
		if (!TextUtils.isEmpty(text))
		{
			KeyboardUtil.hideKeyboard(activity.context);
			IntentNavigator.openSearchResultList(activity.context, new Intent(), text, text);
		}
	}      
}
