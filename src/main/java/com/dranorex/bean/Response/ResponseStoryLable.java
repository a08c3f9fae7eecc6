/*
 * Binds BaseResponsePrm to StoryLableGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.StoryLableGsonBean;

public class ResponseStoryLable extends
		BaseResponsePrm<StoryLableGsonBean> {
	// 故事标签
}
