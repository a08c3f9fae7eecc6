/*
 * Sends one idlist string after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestFollowGreatUser extends CommonRequestPrm {
    /**
     * Passed through unchanged; any joining of several ids into this one string is up to the
     * caller.
     */
    private String idlist;

    public String getIdlist() {
        return idlist;
    }

    public void setIdlist(String idlist) {
        this.idlist = idlist;
    }

    public RequestFollowGreatUser(String idlists) {
        this.idlist = idlists;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("idlist", idlist);
        return params;
    }
}
