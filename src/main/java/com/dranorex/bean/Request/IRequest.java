/*
 * Declares the one method request models use to become RequestParams.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 数据请求设置接口
 * 任何请求模型均需要继承本接口
 */
public interface IRequest {
    RequestParams toRequestParams();
}
