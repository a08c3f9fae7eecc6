/*
 * Handles the reply to a register or password reset request. On status 1 it stores the returned
 * user id, saves the phone as the user name, logs in with the entered phone and password, and sets
 * the activity result to OK. On any other status it shows the server's message.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;

import com.dranorex.bean.Request.RequestLogin;
import com.dranorex.bean.Response.ResponseAddBean;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class PasswordResetResponseHandler extends JsonResponseHandler
{
	final RegisterAndForgetPasswordActivity activity;
	
	PasswordResetResponseHandler(RegisterAndForgetPasswordActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object response)
	{
		handleReset((ResponseAddBean) response);
	}

	public void handleReset(ResponseAddBean response)
	{
		// Base success handling runs before the status is checked.
		super.onSuccess(response);

		if (response.getStatus() == 1)
		{
			// The id is stored as a string, so 42 becomes "42".
			User.saveUserinfoidPref(activity.context, 
					"" + response.getResult().getUserinfoid());
			Intent i = new Intent();
			User.saveUserNamePref(activity.context, activity.phone);
			// The login uses the phone and password the activity holds, and its reply goes to
			// activity.loginCallback.
			RequestLogin request = new RequestLogin(activity.phone, activity.password);
			ApiRequests.login(activity.context, request, activity.loginCallback);
			// RESULT_OK is set as soon as the login request is sent, not when login succeeds. The
			// activity is not finished here.
			activity.setResult(Activity.RESULT_OK);
		}
		else
		{
			ToastUtils.showToast(activity.context, response.getMsg());
		}
	}

	@Override
	protected Class<?> getRefectClass()
	{
		// Tells the base handler to parse the reply into ResponseAddBean, which onSuccess then
		// casts to.
		return ResponseAddBean.class;
	}
}
