/*
 * Opens a story's detail page when a row in SubjectDetailActivity's story list is tapped, passing
 * the activity's context, the code 7 and the story's id.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.util.IntentNavigator;

class SubjectStoryItemClickListener implements AdapterView.OnItemClickListener {
    final SubjectDetailActivity activity;

    SubjectStoryItemClickListener(SubjectDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from listView's adapter, so the position must match that adapter. Null
        // items open nothing.
        PlaceShowStoryGsonBean item = (PlaceShowStoryGsonBean)this.activity.listView.getAdapter().getItem(position);
        if(item != null) {
            IntentNavigator.openStoryDetail(
                    this.activity.context,
                    new Intent(),
                    7,
                    item.getStoryid()
            );
        }
    }
}
