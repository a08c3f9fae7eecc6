/*
 * Handles the login reply on the register/forgot-password screen. The response is parsed as
 * ResponseLogin. On status 1, the session id, user id, typed phone and password, head URL and
 * nickname are saved to preferences, the app applies the user data and push alias, and
 * HomeActivity opens. Any other status toasts the server message.
 */
package com.dranorex.activity;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.LoginGsonBean;
import com.dranorex.bean.GsonBean.UserDataGsonBean;
import com.dranorex.bean.Response.ResponseLogin;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class LoginResponseHandler extends JsonResponseHandler
{
	final RegisterAndForgetPasswordActivity activity;
	
	LoginResponseHandler(RegisterAndForgetPasswordActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Object response)
	{
		handleLogin(statusCode, (ResponseLogin) response);
	}

	@Override
	public void onFailure(Throwable error, String content) 
	{
		super.onFailure(error, content);
	}

	public void handleLogin(int statusCode, ResponseLogin response)
	{
		// Base success handling runs first, then the status field decides the path.
		super.onSuccess(statusCode, response);

		if (response.getStatus() == 1)
		{
			LoginGsonBean result = response.getResult();
			User.saveSidPref(activity.context, result.getSid());
			User.saveUserinfoidPref(activity.context, result.getUserinfoid());
			User.saveUserNamePref(activity.context, activity.phone);
			User.saveUserPWDPref(activity.context, activity.password);					

			UserDataGsonBean userData = result.getMydata();
			AbsApp.getInstance().setJPushAlias();
			AbsApp.getInstance().applyUserData(userData);

			User.saveUserHeadUrlPref(activity.context, result.getHeadurl());
			User.saveUserNickNamePref(activity.context, result.getNickname());

			activity.openActivity(HomeActivity.class);
			activity.finish();
		}
		else
		{
			ToastUtils.showToast(activity.context, response.getMsg());
		}
	}

	@Override
	protected Class<?> getRefectClass() 
	{
		// Tells the base handler which class to parse the response into; it must match the cast in
		// onSuccess.
		return ResponseLogin.class;
	}

}
