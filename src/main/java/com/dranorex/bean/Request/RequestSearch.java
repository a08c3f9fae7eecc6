/*
 * Search request that adds the entered text to the common parameters. This class neither trims the
 * text nor rejects empty input.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 搜索; the text goes under keyword, as key is taken by the device key
 */
public class RequestSearch extends CommonRequestPrm {
    private String keyword;

    public RequestSearch(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("keyword", keyword);
        return params;
    }
}
