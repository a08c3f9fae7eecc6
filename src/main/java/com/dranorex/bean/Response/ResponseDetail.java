/*
 * Binds BaseResponsePrm to DetailGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.DetailGsonBean;

public class ResponseDetail extends BaseResponsePrm<DetailGsonBean> {
	// 故事详情
}
