/*
 * Resets the recording screen's play icon when playback of the record file finishes, keeping the
 * icon in step with the playback state.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.audio.PlayCompletionListener;

class PlaybackCompletionListener implements PlayCompletionListener
{
	final PlayRecordPlaybackClickListener owner;
	
	PlaybackCompletionListener(PlayRecordPlaybackClickListener owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public void onPlayCompleted() 
	{
		owner.activity.playIcon.setImageResource(R.drawable.ic_audio_play2);
	}
}
