/*
 * Requests explore results around the stored user position: mode becomes 3, and the longitude and
 * latitude preferences, parsed with Double.valueOf (which throws on non-numeric text), go into a
 * RequestExplore whose first value is 1. The activity's exploreCallback handles the reply.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.bean.Request.RequestExplore;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;

class ExploreLocalClickListener implements View.OnClickListener {
    final ExploreActivity activity;

    ExploreLocalClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mode = 3;
        RequestExplore request = new RequestExplore(1,
                Double.valueOf(User.getUserLNGPref(activity.context)),
                Double.valueOf(User.getUserLATPref(activity.context)));
        ApiRequests.explorePlaces(activity.context,
                request,
                activity.exploreCallback);
    }
}
