/*
 * Send-code button. Once the phone passes the activity's validatePhone check, it sends an SMS code
 * request with the phone, the stored app user id and the screen mode, and the reply goes to
 * sendCodeCallback.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.bean.Request.RequestSmsCode;
import com.dranorex.http.ApiRequests;
import com.dranorex.d.AppPrefs;

class SmsCodeClickListener implements View.OnClickListener 
{
	final RegisterAndForgetPasswordActivity activity;
	
	SmsCodeClickListener(RegisterAndForgetPasswordActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if (activity.validatePhone())
		{
			RequestSmsCode code = new RequestSmsCode(activity.phone, AppPrefs.getAppUserId(activity.context).toString(), activity.mode);
			ApiRequests.sendSmsCode(activity.context, code, activity.sendCodeCallback);
		}
	}
}
