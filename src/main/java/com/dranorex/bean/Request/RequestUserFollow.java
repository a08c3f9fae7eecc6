/*
 * Follows or unfollows a user, sending followid and a type flag after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestUserFollow extends CommonRequestPrm {

    /**
     * TYPE_FOLLOW is 0 and TYPE_CANCLE_FOLLOW is 1; the constructor takes type directly and does
     * not check it.
     */
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_CANCLE_FOLLOW = 1;

    private int followid;
    private int type;

    public RequestUserFollow(int followId, int type) {
        this.followid = followId;
        this.type = type;
    }

    public int getFollowid() {
        return followid;
    }

    public void setFollowid(int followid) {
        this.followid = followid;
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
        params.put("followid", followid);
        params.put("type", type);
        return params;
    }
}
