/*
 * Lists subjects in a group, sending the group id string after the common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestSubjectList extends CommonRequestPrm {
    /**
     * Kept as a string and sent unchanged, even though other ids here are ints.
     */
    private String subjectgroupid;

    public RequestSubjectList(String subjectgroupid) {
        this.subjectgroupid = subjectgroupid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("subjectgroupid", subjectgroupid);
        return params;
    }
}
