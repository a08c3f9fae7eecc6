/*
 * Requests an SMS code for a phone, with an app user id and a type supplied by the caller.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 获取短信验证码请求模型
 */
public class RequestSmsCode extends CommonRequestPrm {

    private String phone;
    /**
     * Comes from the caller, unlike the base method, which reads appuserid from preferences.
     */
    private String appuserid;
    private int type;

    public RequestSmsCode(String phone, String appuserid, int type) {
        this.phone = phone;
        this.appuserid = appuserid;
        this.type = type;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("phone", phone);
        // Put after the base parameters, which already hold an appuserid read from preferences;
        // this call adds the caller's value under the same name.
        params.put("appuserid", appuserid);
        params.put("type", type);
        return params;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public void setAppuserid(String appuserid) {
        this.appuserid = appuserid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
