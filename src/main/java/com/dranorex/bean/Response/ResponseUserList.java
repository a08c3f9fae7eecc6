/*
 * Binds BaseResponsePrm to UserListGsonBean; adds no fields or methods.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.UserListGsonBean;

public class ResponseUserList extends BaseResponsePrm<UserListGsonBean> {//用户列表
}
