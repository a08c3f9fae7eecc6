/*
 * Binds BaseResponsePrm to UserShowGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.UserShowGsonBean;

public class ResponseUserShowBean extends BaseResponsePrm<UserShowGsonBean> {
	// 获取用户展示页数据
}
