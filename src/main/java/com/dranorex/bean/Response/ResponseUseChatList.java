/*
 * Binds BaseResponsePrm to UserChatListGsonBean so the parsed body has that type.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.UserChatListGsonBean;

public class ResponseUseChatList extends BaseResponsePrm<UserChatListGsonBean> {
	// 私信列表
}
