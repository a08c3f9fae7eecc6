/*
 * Asks for the message history with one other user, identified by touserinfoid and added on top of
 * the common parameters of CommonRequestPrm.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 与某用户的私信记录
 */
public class RequestUserChatList extends CommonRequestPrm {
    private int touserinfoid;

    public RequestUserChatList(int touserinfoid) {
        this.touserinfoid = touserinfoid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("touserinfoid", touserinfoid);
        return params;
    }
}
