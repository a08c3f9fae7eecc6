package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GreatUser;
import com.dranorex.bean.Request.RequestFollowGreatUser;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.ParseUtils;

import java.util.ArrayList;

class SubscribeFollowClickListener implements View.OnClickListener {
    final SubscribeTrackUsersActivity activity;

    SubscribeFollowClickListener(SubscribeTrackUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> checks = new ArrayList<String>();
        for (GreatUser u : activity.users) {
            if (u.isCheck()) {
                checks.add("" + u.getUserinfoid());
            }
        }

        // The request is sent even when nothing is checked, in which case it carries an empty
        // list.
        ApiRequests.followGreatUser(activity.context, new RequestFollowGreatUser(ParseUtils.toJson(checks)), activity.followListener);

        Intent intent = new Intent(activity.context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task. Home starts without waiting
        // for the follow reply, and back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
