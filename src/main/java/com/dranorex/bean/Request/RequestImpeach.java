/*
 * Report request. The reported user, the target, the target's kind and the report type are all
 * fixed at construction and appended to the common parameters in toRequestParams.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 举报评论: touserinfoid is the comment's author, targetid the comment id
 */
public class RequestImpeach extends CommonRequestPrm {
    private int touserinfoid;
    private int targetid;
    private int targettype;
    private int type;

    /**
     * The arguments come in the same order as the keys sent. All four are ints, so swapping two
     * still compiles and sends the wrong ids.
     */
    public RequestImpeach(int touserinfoid, int targetid, int targettype, int type) {
        this.touserinfoid = touserinfoid;
        this.targetid = targetid;
        this.targettype = targettype;
        this.type = type;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("touserinfoid", touserinfoid);
        params.put("targetid", targetid);
        params.put("targettype", targettype);
        params.put("type", type);
        return params;
    }
}
