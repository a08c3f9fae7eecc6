/*
 * Runnable that, when run, calls zoomToStories on the search result screen.
 */
package com.dranorex.activity;

class SearchResultRefreshRunnable implements Runnable 
{
	final SearchResultActivity activity;

	SearchResultRefreshRunnable(SearchResultActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void run() 
	{
		activity.zoomToStories();
	}
}
