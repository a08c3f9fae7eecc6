/*
 * Binds BaseResponsePrm to HomeFollowGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.HomeFollowGsonBean;

public class ResponseHomeFollow extends BaseResponsePrm<HomeFollowGsonBean> {// 首页关注
}
