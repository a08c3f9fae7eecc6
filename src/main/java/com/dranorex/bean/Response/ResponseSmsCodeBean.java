/*
 * Binds BaseResponsePrm to SmsCodeGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.SmsCodeGsonBean;

public class ResponseSmsCodeBean extends BaseResponsePrm<SmsCodeGsonBean> {//获取手机验证码返回结果
}
