/*
 * When the user is logged in, a click sends a TYPE_FOLLOW request for the shown placeId, and
 * FollowCallback applies the reply. PlaceShowCallback and UnfollowCallback attach this listener to
 * followButton while the place is not followed.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.bean.Request.RequestPlaceFollow;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;

class FollowClickListener implements View.OnClickListener {
    final PlaceShowActivity activity;

    FollowClickListener(PlaceShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(activity.context)) {
            ApiRequests.followPlace(activity.context, new RequestPlaceFollow(activity.placeId, RequestPlaceFollow.TYPE_FOLLOW), new FollowCallback(this));
        }
    }
}
