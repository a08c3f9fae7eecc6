/*
 * Handles the register reply. On status 1 it saves the new user info id, phone and password to
 * preferences, then opens HomeActivity in a fresh task when mode is 1, or PerfectUserDataActivity
 * otherwise. Any other status toasts the server message.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;

import com.dranorex.bean.Response.ResponseAddBean;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class RegisterResponseHandler extends JsonResponseHandler
{
	final RegisterAndForgetPasswordActivity activity;
	
	RegisterResponseHandler(RegisterAndForgetPasswordActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object response)
	{
		handleRegister((ResponseAddBean) response);
	}

	public void handleRegister(ResponseAddBean response)
	{
		super.onSuccess(response);

		if (response.getStatus() == 1)
		{
			User.saveUserinfoidPref(activity.context, 
					"" + response.getResult().getUserinfoid());
			Intent i = new Intent();
			User.saveUserNamePref(activity.context, activity.phone);
			User.saveUserPWDPref(activity.context, activity.password);
			if (activity.mode == 1)
			{
				// NEW_TASK plus CLEAR_TASK clears the existing task, so HomeActivity becomes its
				// only activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.setClass(activity.context, HomeActivity.class);
			}
			else
			{
				i.setClass(activity.context, PerfectUserDataActivity.class);
			}
			activity.activity.startActivity(i);
			
			// Sets RESULT_OK but does not finish this screen here.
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
		// Must match the cast in onSuccess, or the parsed object will be of the wrong class.
		return ResponseAddBean.class;
	}

	@Override
	public void onFailure(Throwable error, String content) 
	{
		super.onFailure(error, content);
	}

}
