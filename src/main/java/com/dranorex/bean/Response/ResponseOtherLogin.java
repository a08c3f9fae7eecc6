/*
 * Binds BaseResponsePrm to OtherLoginGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.OtherLoginGsonBean;

public class ResponseOtherLogin extends BaseResponsePrm<OtherLoginGsonBean>{//第三方登录返回值
}
