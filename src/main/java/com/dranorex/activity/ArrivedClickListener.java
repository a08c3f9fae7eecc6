/*
 * When the user is logged in, a click sends the arrived request for the shown place's placeId, and
 * ArrivedCallback applies the reply to the same activity.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.bean.Request.RequestArrived;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;

class ArrivedClickListener implements View.OnClickListener{
    final PlaceShowActivity activity;

    ArrivedClickListener(PlaceShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(this.activity.context)) {
            // Passing this listener lets ArrivedCallback reach the activity through its parent
            // field.
            ApiRequests.arrivedPlace(this.activity.context,
                    new RequestArrived(this.activity.placeId), new ArrivedCallback(this));
        }
    }
}
