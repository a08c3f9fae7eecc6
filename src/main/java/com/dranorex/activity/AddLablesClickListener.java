/*
 * Click handler that opens AddLablesActivity for a result under REQUEST_LABELS, sending a fixed
 * label string and a RequestLables built from the publish screen's POI position, place name and
 * description text.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.Request.RequestLables;

class AddLablesClickListener implements View.OnClickListener
{
	final PublishActivity activity;
	/**
	 * Captured once at construction, so later label changes in the activity are not sent.
	 */
	final String labels;
	
	AddLablesClickListener(PublishActivity activity, String labels) 
	{
		this.activity = activity;
		this.labels = labels;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, AddLablesActivity.class);
		intent.putExtra("labels", labels);
		intent.putExtra("data", new RequestLables(
			activity.poiItem.getLatLonPoint().getLatitude(),
			activity.poiItem.getLatLonPoint().getLongitude(),
			activity.getPlaceName(),
			activity.descEdit.getText().toString()
			));
		activity.startActivityForResult(intent, PublishActivity.REQUEST_LABELS);
	}
}
