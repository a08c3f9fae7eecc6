/*
 * Drives the resend countdown on the SMS code button by rescheduling itself on the activity's
 * handler every second while countdownSeconds is above zero.
 */
package com.dranorex.activity;

import com.dranorex.R;

class CountdownRunnable implements Runnable
{
	final RegisterAndForgetPasswordActivity activity;
	
	CountdownRunnable(RegisterAndForgetPasswordActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void run() 
	{
		// At zero the counter is reset to 60 and the button is re-enabled, so the next post starts
		// a fresh 60-second count.
		if (activity.countdownSeconds == 0)
		{
			activity.countdownSeconds = 60;
			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setTextColor(activity.context.getResources().getColor(R.color.text_color));
			activity.sendCodeButton.setText(R.string.send_sms_code);
		}
		else
		{
			// The next run is scheduled before the decrement, so a run starting at 60 shows "59s"
			// and queues the next step one second later.
			activity.handler.postDelayed(this, 1000L);
			--activity.countdownSeconds;
			activity.sendCodeButton.setClickable(false);
			activity.sendCodeButton.setTextColor(activity.context.getResources().getColor(R.color.text_color));
			activity.sendCodeButton.setText(String.valueOf(activity.countdownSeconds) + "s");
		}
	}
}
