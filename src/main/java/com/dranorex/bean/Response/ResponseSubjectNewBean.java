/*
 * Binds BaseResponsePrm to SubjectNewGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.SubjectNewGsonBean;

public class ResponseSubjectNewBean extends
		BaseResponsePrm<SubjectNewGsonBean> {
	// 话题新增
}
