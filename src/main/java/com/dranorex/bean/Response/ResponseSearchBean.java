/*
 * Binds BaseResponsePrm to SearchGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.SearchGsonBean;

public class ResponseSearchBean extends BaseResponsePrm<SearchGsonBean> {
	// 搜索
}
