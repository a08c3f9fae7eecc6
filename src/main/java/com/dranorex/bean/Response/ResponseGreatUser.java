/*
 * Binds BaseResponsePrm to GreatUserGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.GreatUserGsonBean;

public class ResponseGreatUser extends BaseResponsePrm<GreatUserGsonBean> {//大V用户列表
}
