/*
 * Binds BaseResponsePrm to ExploreListGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.ExploreListGsonBean;

public class ResponseExplore extends BaseResponsePrm<ExploreListGsonBean> {// 发现
}
