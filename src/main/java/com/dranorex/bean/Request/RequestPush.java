/*
 * Sends a message id and message type after the common parameters; both can be changed through
 * setters before toRequestParams is called.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestPush extends CommonRequestPrm {
    private int messageid;
    private int msgtype;

    public int getMessageid() {
        return messageid;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public RequestPush(int messageid, int msgtype) {
        this.messageid = messageid;
        this.msgtype = msgtype;
    }


    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("messageid", messageid);
        // Values are read when this method runs, so a setter called afterwards does not change
        // params already returned.
        params.put("msgtype",msgtype);
        return params;
    }
}
