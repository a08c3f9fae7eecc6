/*
 * Receives the reply to a like request and only logs the outcome. The count, icon, flag and
 * liked-id set were already changed by LikeClickListener before sending, and this handler changes
 * none of them.
 */
package com.dranorex.activity;

import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;

/**
 * 类说明：点赞点击事件回调
 */
class LikeCallback extends JsonResponseHandler<ResponeNone> {
    final LikeClickListener parent;

    LikeCallback(LikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            Logger.debug("PalceAdapter", "attitude");
        } else {
            Logger.debug("PalceAdapter attitude", "faile " + response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
