/*
 * Fixes BaseResponsePrm's body type to HomeSquareGsonBean; declares nothing else.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.HomeSquareGsonBean;

public class ResponseHomeSquare extends BaseResponsePrm<HomeSquareGsonBean> {
}
