/*
 * Click handler for a label on the search screen. It hides the keyboard and opens the search
 * result list for that label's name.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.LabelItem;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.KeyboardUtil;

class LabelItemClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	final LabelItem item;
	
	LabelItemClickListener(SearchActivity activity, LabelItem item) 
	{
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) 
	{
		KeyboardUtil.hideKeyboard(activity.context);
		// The second query argument is the name with a trailing comma, for example 'park,'.
		IntentNavigator.openSearchResultList(activity.context, new Intent(), item.getName(), item.getName() + ",");
	}
}
