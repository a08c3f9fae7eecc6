/*
 * Binds BaseResponsePrm to ShareGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.ShareGsonBean;

public class ResponseShare extends BaseResponsePrm<ShareGsonBean> {//故事分享
}
