/*
 * Fixes BaseResponsePrm's body type to AddGsonBean; declares nothing else.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.AddGsonBean;

public class ResponseAddBean extends BaseResponsePrm<AddGsonBean> {
}
