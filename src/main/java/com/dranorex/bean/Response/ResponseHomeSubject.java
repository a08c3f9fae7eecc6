/*
 * Binds BaseResponsePrm to HomeSubjectGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.HomeSubjectGsonBean;

public class ResponseHomeSubject extends BaseResponsePrm<HomeSubjectGsonBean> {//首页/话题
}
