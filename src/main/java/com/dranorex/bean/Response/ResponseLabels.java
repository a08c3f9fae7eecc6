/*
 * Binds BaseResponsePrm to LabelsGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.LabelsGsonBean;

public class ResponseLabels extends BaseResponsePrm<LabelsGsonBean> {// 标签列表
}
