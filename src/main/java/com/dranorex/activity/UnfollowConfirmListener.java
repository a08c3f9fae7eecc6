/*
 * Runs when the unfollow dialog is confirmed. It sends a TYPE_CANCLE_FOLLOW request for the
 * place's placeId, reached through the click listener, and UnfollowCallback handles the reply.
 */
package com.dranorex.activity;

import com.dranorex.bean.Request.RequestPlaceFollow;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.Callback;

class UnfollowConfirmListener implements Callback{
    final UnfollowClickListener parent;

    UnfollowConfirmListener(UnfollowClickListener parent){
        this.parent = parent;
    }

    @Override
    public void execute() {
        ApiRequests.followPlace(this.parent.activity.context, new RequestPlaceFollow(this.parent.activity.placeId, RequestPlaceFollow.TYPE_CANCLE_FOLLOW), new UnfollowCallback(this));
    }
}
