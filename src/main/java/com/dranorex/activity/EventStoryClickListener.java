/*
 * Tapping a story row on the event screen reads the PlaceShowStoryGsonBean from the list adapter
 * and opens its detail through IntentNavigator, passing 7 as the source value.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.util.IntentNavigator;

class EventStoryClickListener implements AdapterView.OnItemClickListener {
    final EventActivity activity;

    EventStoryClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlaceShowStoryGsonBean story = (PlaceShowStoryGsonBean) activity.listView.getAdapter().getItem(position);
        // A null item from the adapter opens nothing.
        if (story != null)
            IntentNavigator.openStoryDetail(activity.context, new Intent(), 7, story.getStoryid());
    }
}
