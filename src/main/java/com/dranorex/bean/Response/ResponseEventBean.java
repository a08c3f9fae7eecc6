/*
 * Binds BaseResponsePrm to EventGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.EventGsonBean;

public class ResponseEventBean extends BaseResponsePrm<EventGsonBean> {//事件提醒列表
}
