/*
 * Asks for one subject by id, sent after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestSubjectDetail extends CommonRequestPrm {
    /**
     * Set only in the constructor and never changed afterwards.
     */
    private int  subjectid;

    public RequestSubjectDetail(int subjectid) {
        this.subjectid = subjectid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("subjectid", subjectid);
        return params;
    }
}
