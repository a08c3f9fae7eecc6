/*
 * Handles the response to the app's load request. The base handler parses the body as
 * ResponseLoadBean, and onSuccess casts it and passes it to onLoadSuccess. On status 1 that method
 * stores the session id, user id, version info and server URLs in preferences, then applies the
 * user data and sets the push alias on the app singleton. Any other status shows a toast, and
 * failure and finish are only logged around the superclass handling.
 */
package com.dranorex.base;

import android.content.Context;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.LoadGsonBean;
import com.dranorex.bean.GsonBean.UserDataGsonBean;
import com.dranorex.bean.Response.ResponseLoadBean;
import com.dranorex.bean.Setting;
import com.dranorex.bean.User;
import com.dranorex.d.AppPrefs;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;
import com.dranorex.util.UrlUtils;
import com.dranorex.util.Logger;

class AbsAppLoadCallback extends JsonResponseHandler {

    final AbsApp app;

    final Context context;

    AbsAppLoadCallback(AbsApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    /**
     * Tells the base handler which class to parse the JSON into; the cast in onSuccess depends on
     * it returning ResponseLoadBean.
     */
    protected Class<?> getRefectClass() {
        return ResponseLoadBean.class;
    }

    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        Logger.log("load ", throwable.toString() + "--------- " + content);
    }

    public void onFinish() {
        Logger.log("load", "finished");
        super.onFinish();
    }

    public void onLoadSuccess(int statusCode, ResponseLoadBean response) {
        // Calls the parent's onSuccess directly, because this class's own onSuccess would route
        // straight back here.
        super.onSuccess(statusCode, response);
        if (response.getStatus() == 1) {
            Logger.log("LOAD", response.getMsg());
            LoadGsonBean result = response.getResult();
            User.saveSidPref(this.context, result.getSid());
            AppPrefs.setAppUserId(this.context, result.getAppuserid());
            Setting.saveAppversionPref(this.context, result.getAppversion());
            Setting.saveVersiontypePref(this.context, result.getVersiontype());
            Setting.saveVersionurlPref(this.context, result.getVersionurl());
            Setting.saveaAddurlPref(this.context, result.getAdurl_android());
            Setting.saveAppversiontypePref(this.context, result.getAppversiontype());
            Setting.saveDataversionPref(this.context, result.getDataversion());
            Setting.saveServerimageurlPref(this.context, result.getServerimageurl());
            Setting.saveServeraudiourlPref(this.context, result.getServeraudiourl());
            UserDataGsonBean userData = result.getMydata();
            // The ad URL goes through UrlUtils.toImageUrl before being saved, unlike adurl_android
            // above, which is stored as received.
            Setting.saveServeradurlPref(this.context, UrlUtils.toImageUrl(this.context, result.getAdurl()));
            // The user data and alias are applied through AbsApp.getInstance(), not the app field.
            AbsApp.getInstance().applyUserData(userData);
            AbsApp.getInstance().setJPushAlias();
        } else {
            ToastUtils.showToastResId(this.context, R.string.toast_load);
        }
    }

    public void onSuccess(int statusCode, Object response) {
        // The cast holds because getRefectClass names ResponseLoadBean as the parse target.
        onLoadSuccess(statusCode, (ResponseLoadBean) response);
    }
}
