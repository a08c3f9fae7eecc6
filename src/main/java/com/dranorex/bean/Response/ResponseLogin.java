/*
 * Binds BaseResponsePrm to LoginGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.LoginGsonBean;

public class ResponseLogin extends BaseResponsePrm<LoginGsonBean>{//登录返回结果
}
