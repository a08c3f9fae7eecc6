/*
 * Binds BaseResponsePrm to SubjectListGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.SubjectListGsonBean;

public class ResponseSubjectListBean extends BaseResponsePrm<SubjectListGsonBean> {
	// 话题列表
}
