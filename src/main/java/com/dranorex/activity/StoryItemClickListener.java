/*
 * Opens the detail screen for the story tapped in the place screen's list. The item is looked up
 * by position in the list view's own adapter.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.util.IntentNavigator;

class StoryItemClickListener implements AdapterView.OnItemClickListener {
    final PlaceShowActivity activity;

    StoryItemClickListener(PlaceShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's item must be a PlaceShowStoryGsonBean for this cast. A null item is
        // skipped, and the constant 7 is passed unchanged to openStoryDetail.
        PlaceShowStoryGsonBean item = (PlaceShowStoryGsonBean)activity.listView.getAdapter().getItem(position);
        if (item!=null){
            IntentNavigator.openStoryDetail(activity.context, new Intent(), 7, item.getStoryid());
        }
    }
}
