/*
 * Sends a single type after the common parameters to pick one of two user lists.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 关注我的 或者 我关注的 接口请求实体
 */
public class RequestUserList extends CommonRequestPrm {

    /**
     * MY_FOLLOW sends 0 and FOLLOW_ME sends 1.
     */
    public static final int MY_FOLLOW = 0;
    public static final int FOLLOW_ME = 1;

    private int type;

    public RequestUserList(int type) {
        this.type = type;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("type", type);
        return params;
    }
}
