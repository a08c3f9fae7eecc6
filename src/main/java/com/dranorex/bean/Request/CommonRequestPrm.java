/*
 * Builds the parameters shared by the request models here, which extend this class and call this
 * toRequestParams before adding their own. It reads the device key, stored ids, sid, os and unique
 * id through the application context, and derives a token from the key and the current time, so
 * each call gets a fresh t and token.
 */
package com.dranorex.bean.Request;

import android.text.TextUtils;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.User;
import com.dranorex.http.RequestParams;
import com.dranorex.d.AppPrefs;
import com.dranorex.util.DeviceUtils;
import com.dranorex.util.DigestUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.TimeFormatUtils;

public class CommonRequestPrm implements IRequest {
    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public RequestParams toRequestParams() {
        String key, time, token;
        RequestParams params = new RequestParams();
        //获取key
        key = DeviceUtils.getDeviceKey(AbsApp.getInstance().getApplicationContext());
        params.put("key", key);
        //获取当前时间的时间戳
        time = TimeFormatUtils.formatCurrentTime();
        params.put("t", time);
        String userInfoId = User.getUserinfoidPref(AbsApp.getInstance().
                getApplicationContext());
        // A null or empty stored id is sent as "-1", so userinfoid is always present; a stored
        // "42" goes out as "42".
        params.put("userinfoid", TextUtils.isEmpty(userInfoId) ? "-1" : userInfoId);
        //获取sid
        params.put("sid", User.getSidPref(AbsApp.getInstance().getApplicationContext()));
        //获取操作系统参数
        params.put("os", AppPrefs.getOs(AbsApp.getInstance().getApplicationContext()));
        //获取imei
        params.put("imei", AppPrefs.getUniqueId(AbsApp.getInstance().getApplicationContext()));
        //获取token
        token = DigestUtils.sha1Hex(DigestUtils.encodeBase64("YOUR_TOKEN_SALT"
                + key + time));
        // The token, computed just above, is the SHA-1 hex of the Base64 of a fixed salt followed
        // by the key and time sent in this same set, so it changes whenever t changes.
        params.put("token", token);

        params.put("appuserid", AppPrefs.getAppUserId(AbsApp.getInstance().getApplicationContext()));
        Logger.debug("appuserid ", "appuserid = " + AppPrefs.getAppUserId(AbsApp.getInstance().getApplicationContext()));
        return params;
    }
}
