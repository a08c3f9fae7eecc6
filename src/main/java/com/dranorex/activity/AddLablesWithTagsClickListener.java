/*
 * Click handler that opens AddLablesActivity for a result under REQUEST_LABELS, passing the
 * publish screen's current labels field and a RequestLables of POI position, POI title and
 * description text.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.Request.RequestLables;

class AddLablesWithTagsClickListener implements View.OnClickListener
{
	final PublishActivity activity;
	
	AddLablesWithTagsClickListener(PublishActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, AddLablesActivity.class);
		// Read at click time, so whatever labels the activity holds at that moment are sent.
		intent.putExtra("labels", activity.labels);
		intent.putExtra("data", new RequestLables(
			activity.poiItem.getLatLonPoint().getLatitude(),
			activity.poiItem.getLatLonPoint().getLongitude(),
			activity.poiItem.getTitle(),
			activity.descEdit.getText().toString()
			));
		activity.startActivityForResult(intent, PublishActivity.REQUEST_LABELS);
	}
}
