/*
 * Broadcast receiver for the recording screen. It stops an ongoing recording when the screen turns
 * on, and only logs when the screen turns off.
 */
package com.dranorex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranorex.util.Logger;

class ScreenStateReceiver extends BroadcastReceiver
{
	final PublishRecordAudioActivity activity;
	
	ScreenStateReceiver(PublishRecordAudioActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		final String action = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(action)) 
		{
			// Checks isRecording first, so stopRecording is called only while a recording is
			// active.
			if (activity.recorder != null && activity.recorder.isRecording()) 
			{
				activity.recorder.stopRecording();
			}
			Logger.log("PublishRecordAudioActivity", "ACTION_SCREEN_ON");
		} 
		else if (Intent.ACTION_SCREEN_OFF.equals(action)) 
		{
			Logger.log("PublishRecordAudioActivity", "ACTION_SCREEN_OFF");
		}
	}
}
