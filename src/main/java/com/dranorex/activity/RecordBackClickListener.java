package com.dranorex.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dranorex.R;
import com.dranorex.util.Callback;
import com.dranorex.util.DialogUtils;

class RecordBackClickListener implements View.OnClickListener
{
	final PublishRecordAudioActivity activity;
	
	RecordBackClickListener(PublishRecordAudioActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		if (activity.recordFile != null && activity.recordFile.exists()) 
		{
			DialogUtils.showConfirmDialog(
				(Context) activity.context,
				activity.context.getString(R.string.discard_audio), 
				(Callback) new DiscardRecordListener(this), (Callback) null);
		}
		else
		{
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
