/*
 * Fixes BaseResponsePrm's body type to IndexGsonBean; declares nothing else.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.IndexGsonBean;

public class ResponseIndex extends BaseResponsePrm<IndexGsonBean> {
}
