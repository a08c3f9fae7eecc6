/*
 * Selects one of two user lists by a type flag, built through getGreatUser, getNewUser or the
 * constructor.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestGrateUserAndNewUser extends CommonRequestPrm {
    /**
     * getNewUser sends type 0 and getGreatUser sends type 1; any other int given to the
     * constructor or setType is sent as is.
     */
    public static final int TYPE_NEW_USER = 0;
    public static final int TYPE_GREATE_USER = 1;

    private int type;

    public RequestGrateUserAndNewUser(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("type", type);
        return params;
    }

    /**
     * 获取牛人请求实体
     */
    public static RequestGrateUserAndNewUser getGreatUser() {
        return new RequestGrateUserAndNewUser(TYPE_GREATE_USER);
    }

    /**
     * 获取新用户的请求实体
     */
    public static RequestGrateUserAndNewUser getNewUser() {
        return new RequestGrateUserAndNewUser(TYPE_NEW_USER);
    }
}
