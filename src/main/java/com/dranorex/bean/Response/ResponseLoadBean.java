/*
 * Binds BaseResponsePrm to LoadGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.LoadGsonBean;

public class ResponseLoadBean extends BaseResponsePrm<LoadGsonBean> {// 启动页
}
