/*
 * Requests explore results with mode 2: the RequestExplore gets 0 as its first value and both
 * coordinates fixed at 0.0, and the activity's exploreCallback handles the reply.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.bean.Request.RequestExplore;
import com.dranorex.http.ApiRequests;

class ExploreNearbyClickListener implements View.OnClickListener {
    final ExploreActivity activity;

    ExploreNearbyClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mode = 2;
        double lat = 0;
        double lng = 0;
        RequestExplore request = new RequestExplore(0,
                Double.valueOf(lat), Double.valueOf(lng));
        ApiRequests.explorePlaces(activity.context,
                request,
                activity.exploreCallback);
    }
}
