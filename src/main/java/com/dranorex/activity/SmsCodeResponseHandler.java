/*
 * Handles the SMS code reply. On status 1 it stores the returned code on the activity and starts
 * the resend countdown by posting countdownTask. Otherwise it zeroes countdownSeconds and toasts
 * the server message.
 */
package com.dranorex.activity;

import com.dranorex.bean.Response.ResponseSmsCodeBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class SmsCodeResponseHandler extends JsonResponseHandler
{
	final RegisterAndForgetPasswordActivity activity;	
	
	SmsCodeResponseHandler(RegisterAndForgetPasswordActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object response)
	{
		handleSmsCode((ResponseSmsCodeBean) response);
	}

	@Override
	public void onStart() 
	{
		super.onStart();
	}

	public void handleSmsCode(ResponseSmsCodeBean response)
	{
		super.onSuccess(response);
		
		if (response.getStatus() == 1)
		{
			activity.smsCode = response.getResult().getCode();
			// Posted without delay, so the first countdown step runs on the handler's next turn.
			activity.handler.post(activity.countdownTask);
		}
		else
		{
			// A zero counter is the state CountdownRunnable treats as finished.
			activity.countdownSeconds = 0;
			ToastUtils.showToast(activity.context, response.getMsg());
		}
	}

	@Override
	protected Class<?> getRefectClass()
	{
		return ResponseSmsCodeBean.class;
	}

	@Override
	public void onFailure(Throwable error, String content) 
	{
		super.onFailure(error, content);
	}

}
