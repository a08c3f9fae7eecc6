/*
 * Binds BaseResponsePrm to StoryListGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.StoryListGsonBean;

public class ResponseStroyList extends
		BaseResponsePrm<StoryListGsonBean> {
	// 故事列表
}
