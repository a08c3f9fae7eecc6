/*
 * Binds BaseResponsePrm to UserInfoGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.UserInfoGsonBean;

public class ResponseUserInfo extends BaseResponsePrm<UserInfoGsonBean> {// 用户信息
}
