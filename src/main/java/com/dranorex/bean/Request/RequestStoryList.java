/*
 * Asks for one user's story list, either their own stories or their favourites as chosen by type.
 * touserinfoid names whose list it is, and both values are appended to the common parameters
 * unchanged.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 故事列表: type 1 the user's stories, 2 the stories the user favourited
 */
public class RequestStoryList extends CommonRequestPrm {
    private int type;
    private int touserinfoid;

    public RequestStoryList(int type, int touserinfoid) {
        this.type = type;
        this.touserinfoid = touserinfoid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("type", type);
        params.put("touserinfoid", touserinfoid);
        return params;
    }
}
