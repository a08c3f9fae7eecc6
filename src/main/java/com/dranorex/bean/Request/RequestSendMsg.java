/*
 * Private message request: the receiver's user id and the message text, fixed at construction and
 * appended to the common parameters. The text is not checked here, so an empty or null msg is sent
 * as given.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 发送私信
 */
public class RequestSendMsg extends CommonRequestPrm {
    private int touserinfoid;
    private String msg;

    public RequestSendMsg(int touserinfoid, String msg) {
        this.touserinfoid = touserinfoid;
        this.msg = msg;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("touserinfoid", touserinfoid);
        params.put("msg", msg);
        return params;
    }
}
