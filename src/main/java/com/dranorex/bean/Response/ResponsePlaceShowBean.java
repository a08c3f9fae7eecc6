/*
 * Binds BaseResponsePrm to PlaceShowGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.PlaceShowGsonBean;

public class ResponsePlaceShowBean extends BaseResponsePrm<PlaceShowGsonBean> {
	// 地点/话题展示页返回实体
}
