/*
 * Search button of SearchActivity that hands the search to performSearch on the normal toolbar.
 */
package com.dranorex.activity;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchButtonClickListener(SearchActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.toolbarNormal.performSearch();
	}
}
