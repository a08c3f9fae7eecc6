/*
 * Follows or unfollows a place: the place id and a type flag go after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestPlaceFollow extends CommonRequestPrm {

    /**
     * TYPE_FOLLOW is 0 and TYPE_CANCLE_FOLLOW is 1; type has no default and must be passed to the
     * constructor.
     */
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_CANCLE_FOLLOW = 1;

    private int placeid;
    private int type;

    public RequestPlaceFollow(int placeid, int type) {
        this.placeid = placeid;
        this.type = type;
    }

    public int getPlaceid() {
        return placeid;
    }

    public void setPlaceid(int placeid) {
        this.placeid = placeid;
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
        params.put("placeid",placeid);
        params.put("type", type);
        return params;
    }
}
