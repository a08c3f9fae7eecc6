/*
 * Sends phone, password and a code after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.base.AbsApp;
import com.dranorex.http.RequestParams;
import com.dranorex.d.AppPrefs;

public class RequestAdd extends CommonRequestPrm {
    private String phone;
    private String pwd;
    private String code;

    public RequestAdd(String phone, String pwd, String code) {
        this.phone = phone;
        this.pwd = pwd;
        this.code = code;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("phone", phone);
        // appuserid is put again after the base parameters are in place, read from the same
        // preference the base method already used.
        params.put("appuserid", AppPrefs.getAppUserId(AbsApp.
                getInstance().getApplicationContext()));
        params.put("pwd", pwd);
        params.put("code", code);

        return params;
    }
}
