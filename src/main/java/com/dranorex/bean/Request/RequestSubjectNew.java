/*
 * Creates a subject tied to a story, sending storyid, name, desc and usernaem after the common
 * parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestSubjectNew extends CommonRequestPrm {
    private int         storyid;
    private String      name;
    private String      desc;
    private String      usernaem;

    public RequestSubjectNew(int storyid, String name, String desc, String usernaem) {
        this.storyid = storyid;
        this.name = name;
        this.desc = desc;
        this.usernaem = usernaem;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("storyid", storyid);
        params.put("name", name);
        params.put("desc", desc);
        // The parameter name is spelled usernaem, matching the field; renaming it here would
        // change what the server receives.
        params.put("usernaem", usernaem);

        return params;
    }
}
