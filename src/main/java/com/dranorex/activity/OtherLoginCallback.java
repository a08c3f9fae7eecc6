/*
 * Finishes a social-platform login started by OtherLoginHandler, with a progress dialog shown
 * while the request runs. On status 1 with a non-null result, it saves the same session prefs as
 * the password login. It also saves the platform uid and login type that the handler wrote onto
 * the activity. It then sets the push alias, applies the user data, opens HomeActivity unless
 * noSkip is set, and finishes. A non-1 status shows the server message as a toast.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.OtherLoginGsonBean;
import com.dranorex.bean.GsonBean.UserDataGsonBean;
import com.dranorex.bean.Response.ResponseOtherLogin;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

class OtherLoginCallback extends JsonResponseHandler{
    final LoginActivity activity;

    OtherLoginCallback(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ResponseOtherLogin)response);
    }

    @Override
    public void onStart() {
        activity.showProgressDialog(R.string.doing_login);
        super.onStart();
    }

    public void handleResult(ResponseOtherLogin response) {
        super.onSuccess(response);
        if (response.getStatus()==1) {
            OtherLoginGsonBean gBean = response.getResult();
            // A status 1 reply with a null result does nothing: no toast and no saved prefs, and
            // the login screen stays open.
            if (gBean!=null) {
                ToastUtils.showToastResId(activity.context, R.string.login_success);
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
                // platformUid holds the platform user id set by OtherLoginHandler, saved as the uid.
                User.saveUserUidPref(activity.context, activity.platformUid);
                // loginType is the 1, 2 or 3 that OtherLoginHandler chose from the platform name,
                // so the saved value matches the type sent to the server.
                User.saveUserOtherLoginTypePref(activity.context, activity.loginType);
                if (!activity.noSkip){
                    activity.openActivity(HomeActivity.class);
                }
                activity.finish();
            }
        } else {
            ToastUtils.showToast(activity.context, response.getMsg());
        }
    }

    @Override
    public void onFinish() {
        // The dialog opened in onStart is dismissed here, before the base onFinish runs.
        activity.dismissProgressDialog();
        super.onFinish();
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseOtherLogin.class;
    }
}
