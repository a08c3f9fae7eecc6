/*
 * Adds phone and password to the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestLogin extends CommonRequestPrm {
    private String phone;
    private String pwd;

    public RequestLogin(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("phone", phone);
        // The password is put as given; no hashing happens in this class.
        params.put("pwd", pwd);
        return params;
    }
}
