/*
 * Opens PhotoMenuActivity from the publish screen and asks for its result under REQUEST_PHOTO.
 */
package com.dranorex.activity;

import android.view.View;

class PhotoMenuClickListener implements View.OnClickListener
{
	final PublishActivity activity;
	
	PhotoMenuClickListener(PublishActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		PhotoMenuActivity.launch(activity.activity, 0, PublishActivity.REQUEST_PHOTO);
	}
}
