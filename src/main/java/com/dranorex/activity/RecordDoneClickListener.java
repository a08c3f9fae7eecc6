/*
 * Done button on the recording screen. It stops recording and deletes any earlier temp file. If
 * the recording exists and is long enough, it returns it as an AudioItem with RESULT_OK; if no
 * recording exists, it cancels.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.AudioItem;
import com.dranorex.util.ToastUtils;

class RecordDoneClickListener implements View.OnClickListener
{
	final PublishRecordAudioActivity activity;
	
	RecordDoneClickListener(PublishRecordAudioActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.recorder.stopRecording();
		if (activity.tmpFile != null) 
		{
			activity.tmpFile.delete();
		}
		if (activity.recordFile != null && activity.recordFile.exists())
		{
			// Integer division by 1000, then a strict greater-than-5 test: an elapsed value of
			// 5999 gives 5 and is rejected with a toast, while 6000 gives 6 and passes.
			if (activity.recorder.getElapsedTime() / 1000 > 5)
			{
				final Intent intent = activity.getIntent();
				intent.putExtra(AudioItem.class.getName(), new AudioItem(activity.recordFile, activity.recorder.getElapsedTime() / 1000));
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
			else
			{
				ToastUtils.showToastResId(activity.context, R.string.audio_size_too_small);
			}
		}
		else
		{
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
