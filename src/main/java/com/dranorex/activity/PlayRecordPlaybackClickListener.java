/*
 * Play button on the recording screen. It stops recording first, then either stops current
 * playback or, if the record file exists, plays that file, switching the play icon to match.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.audio.PlayService;

class PlayRecordPlaybackClickListener implements View.OnClickListener
{
	final PublishRecordAudioActivity activity;
	
	PlayRecordPlaybackClickListener(PublishRecordAudioActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.recorder.stopRecording();
		if (PlayService.playing)
		{
			PlayService.requestStop(activity.context);
			activity.playIcon.setImageResource(R.drawable.ic_audio_play2);
		}
		else
		{
			activity.recorder.stopRecording();
			// When no record file exists yet, nothing plays and the icon stays unchanged.
			if (activity.recordFile.exists())
			{
				PlayService.startPlay(activity.context, activity.recordFile.getPath(), -1, new PlaybackCompletionListener(this));
				activity.playIcon.setImageResource(R.drawable.ic_audio_pause2);
			}
		}
	}
}
