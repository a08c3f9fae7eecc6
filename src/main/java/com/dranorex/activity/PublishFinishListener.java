/*
 * Callback that only finishes the publish screen, with no result set and nothing saved.
 */
package com.dranorex.activity;

import com.dranorex.util.Callback;

class PublishFinishListener implements Callback
{
	final PublishActivity activity;

	PublishFinishListener(PublishActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void execute() 
	{
		activity.finish();
	}
}
