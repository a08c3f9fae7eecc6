/*
 * Back button on the recording screen. If a record file exists, it asks before discarding it
 * through DiscardRecordListener. Otherwise it returns RESULT_CANCELED and closes at once.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.view.View;

import com.dranorex.R;
import com.dranorex.util.DialogUtils;

class RecordBackClickListener implements View.OnClickListener
{
	final PublishRecordAudioActivity activity;
	
	RecordBackClickListener(PublishRecordAudioActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if (activity.recordFile != null && activity.recordFile.exists()) 
		{
			// Declining the dialog does nothing, since null is passed as its other callback.
			DialogUtils.showConfirmDialog(
				activity.context,
				activity.context.getString(R.string.discard_audio), 
				new DiscardRecordListener(this), null);
		}
		else
		{
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
