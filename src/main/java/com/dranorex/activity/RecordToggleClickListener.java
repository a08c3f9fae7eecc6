/*
 * Record button of the audio publishing screen that switches the recorder between recording and
 * stopped.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.audio.PlayService;

class RecordToggleClickListener implements View.OnClickListener
{
	final PublishRecordAudioActivity activity;
	
	RecordToggleClickListener(PublishRecordAudioActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// On both start and stop clicks, any running playback is stopped first and the play icon
		// is reset, so playback and recording do not overlap.
		if (PlayService.playing)
		{
			PlayService.requestStop(activity.context);
			activity.playIcon.setImageResource(R.drawable.ic_audio_play2);
		}
		
		if (activity.recorder.isRecording())
		{
			activity.recorder.stopRecording();
		}
		else
		{
			activity.recorder.startRecording();
		}
	}
}
