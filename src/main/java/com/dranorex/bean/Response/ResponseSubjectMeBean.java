/*
 * Fixes BaseResponsePrm's body type to SubjectMeGsonBean; declares nothing else.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.SubjectMeGsonBean;

public class ResponseSubjectMeBean extends
		BaseResponsePrm<SubjectMeGsonBean> {
}
