/*
 * Called when playback started from the publish screen completes. It sets the audio icon back to
 * play, so the next tap starts playing again.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.audio.PlayCompletionListener;

class PlayRecordCompletionListener implements PlayCompletionListener
{
	final PlayRecordClickListener owner;

	PlayRecordCompletionListener(PlayRecordClickListener owner) 
	{
		this.owner = owner;
	}

	@Override
	public void onPlayCompleted() 
	{
		owner.activity.audioIcon.setImageResource(R.drawable.ic_audio_play);
	}
}
