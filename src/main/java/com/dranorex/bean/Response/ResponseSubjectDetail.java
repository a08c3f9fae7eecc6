/*
 * Binds BaseResponsePrm to SubjectDetailGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.SubjectDetailGsonBean;

public class ResponseSubjectDetail extends BaseResponsePrm<SubjectDetailGsonBean> {
	// 话题详情
}
