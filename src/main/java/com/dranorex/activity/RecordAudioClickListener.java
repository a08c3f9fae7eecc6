/*
 * Opens the recording screen for a result under REQUEST_AUDIO. When an audio item already exists,
 * its mp3 path is passed as "tmpFile", so the recording screen receives the earlier file's path.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class RecordAudioClickListener implements View.OnClickListener
{
	final PublishActivity activity;
	
	RecordAudioClickListener(PublishActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(activity.context, PublishRecordAudioActivity.class);
		if (activity.audioItem != null) 
		{
			intent.putExtra("tmpFile", activity.audioItem.getMp3File().getPath());
		}
		activity.startActivityForResult(intent, PublishActivity.REQUEST_AUDIO);
	}
}
