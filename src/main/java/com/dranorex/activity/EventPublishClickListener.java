/*
 * Publishing from the event screen: when EventLoadCallback has stored a place, PublishActivity
 * opens with that poi, its label and 0; otherwise ChoiceSiteActivity is started instead.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class EventPublishClickListener implements View.OnClickListener {
    final EventActivity activity;

    EventPublishClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.poi != null) {
            PublishActivity.start(activity.activity, new Intent(), activity.poi, activity.poiName, 0);
        } else {
            activity.startActivity(new Intent(activity.context, ChoiceSiteActivity.class));
        }
    }
}
