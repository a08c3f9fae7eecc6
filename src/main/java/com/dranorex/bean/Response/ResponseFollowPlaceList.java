/*
 * Fixes BaseResponsePrm's body type to FollowPlaceListGsonBean; declares nothing else.
 */
package com.dranorex.bean.Response;

import com.dranorex.bean.GsonBean.FollowPlaceListGsonBean;

public class ResponseFollowPlaceList extends BaseResponsePrm<FollowPlaceListGsonBean> {
}
