/*
 * Binds BaseResponsePrm to UserMsgListGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.UserMsgListGsonBean;

public class ResponseUserMsgList extends BaseResponsePrm<UserMsgListGsonBean> {//消息列表
}
