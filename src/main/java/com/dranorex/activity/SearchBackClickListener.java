package com.dranorex.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchBackClickListener(SearchActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.toolbarNormal.performSearch();
	}
}
