/*
 * Finishes a password login for LoginActivity. On status 1 it shows a success toast. It saves the
 * typed password and phone, and the reply's sid, userinfoid, head URL and nickname, into user
 * prefs. It sets the push alias and applies the returned user data to the app. It then opens
 * HomeActivity unless noSkip is set, and finishes the login screen. Any other status only shows
 * the server message as a toast.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.LoginGsonBean;
import com.dranorex.bean.GsonBean.UserDataGsonBean;
import com.dranorex.bean.Response.ResponseLogin;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

class LoginCallback extends JsonResponseHandler{
    final LoginActivity activity;


    LoginCallback(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        // Unlike most sibling callbacks, this one overrides the overload that carries the status
        // code, and it passes that code on to the base onSuccess.
        handleResult(statusCode, (ResponseLogin) response);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Logger.log("LoginActivity",error.toString());
    }

    public void handleResult(int statusCode, ResponseLogin response) {
        super.onSuccess(statusCode, response);
        if (response.getStatus() == 1) {
            ToastUtils.showToastResId(activity.context, R.string.login_success);
            LoginGsonBean gBean = response.getResult();
            Logger.log("LoginActivity", "saved pwd");
            User.saveUserPWDPref(activity.context, activity.password);
            User.saveSidPref(activity.context, gBean.getSid());
            User.saveUserinfoidPref(activity.context, gBean.getUserinfoid());
            User.saveUserNamePref(activity.context, activity.phone);

            UserDataGsonBean data = gBean.getMydata();
            AbsApp.getInstance().setJPushAlias();
            AbsApp.getInstance().applyUserData(data);

            User.saveUserHeadUrlPref(activity.context, gBean.getHeadurl());
            User.saveUserNickNamePref(activity.context, gBean.getNickname());
            // With noSkip set, the login screen just finishes and control returns to the screen
            // below it, without opening HomeActivity.
            if (!activity.noSkip) {
                activity.openActivity(HomeActivity.class);
            }
            activity.finish();
        } else {
            ToastUtils.showToast(activity.context, response.getMsg());
        }
    }
    @Override
    protected Class<?> getRefectClass() {
        return ResponseLogin.class;
    }


}
