/*
 * Binds BaseResponsePrm to RegisterGreatUserGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.RegisterGreatUserGsonBean;

public class ResponseRegisterGreatUser extends BaseResponsePrm<RegisterGreatUserGsonBean> {
	// 注册大V
}
