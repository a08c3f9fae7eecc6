/*
 * Click handler that opens AddLablesActivity for a result under REQUEST_LABELS with a
 * RequestLables of the POI's position, the POI title and the current description. Unlike the other
 * label launchers, it sends no "labels" extra.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.Request.RequestLables;

class AddLablesTitleClickListener implements View.OnClickListener
{
	final PublishActivity activity;
	
	AddLablesTitleClickListener(PublishActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(activity.context, AddLablesActivity.class);
		intent.putExtra("data", new RequestLables(
			activity.poiItem.getLatLonPoint().getLatitude(),
			activity.poiItem.getLatLonPoint().getLongitude(),
			activity.poiItem.getTitle(),
			activity.descEdit.getText().toString()
			));
		activity.startActivityForResult(intent, PublishActivity.REQUEST_LABELS);
	}
}
