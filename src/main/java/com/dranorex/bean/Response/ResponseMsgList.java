/*
 * Fixes BaseResponsePrm's body type to MsgListGsonBean; declares nothing else.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.MsgListGsonBean;

public class ResponseMsgList extends BaseResponsePrm<MsgListGsonBean> {
}
