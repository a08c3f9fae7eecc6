/*
 * Audio button on the publish screen. With no recorded item, it opens the recorder for a result
 * under REQUEST_AUDIO. Otherwise it toggles playback of the item's mp3 through PlayService and
 * swaps the play and pause icons.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.R;
import com.dranorex.audio.PlayService;

class PlayRecordClickListener implements View.OnClickListener
{
	final PublishActivity activity;
	
	PlayRecordClickListener(PublishActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if (activity.audioItem != null)
		{
			if (!PlayService.playing)
			{
				// The completion listener sets the icon back to play when playback ends on its
				// own.
				PlayService.startPlay(activity.context, activity.audioItem.getMp3File().getPath(), -1, new PlayRecordCompletionListener(this));
				activity.audioIcon.setImageResource(R.drawable.ic_audio_pause);
			}
			else
			{
				PlayService.requestStop(activity.context);
				activity.audioIcon.setImageResource(R.drawable.ic_audio_play);
			}
		}
		else
		{
			activity.startActivityForResult(new Intent(activity.context, PublishRecordAudioActivity.class), PublishActivity.REQUEST_AUDIO);
		}
	}
}
