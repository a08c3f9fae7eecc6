/*
 * Tapping a favourite opens its story detail with FROM_FAVOURITE as the source.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.FromAction;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.util.IntentNavigator;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavouriteListActivity activity;

    FavouriteItemClickListener(FavouriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read by index straight from activity.stories rather than from the adapter, so
        // list positions must line up one to one with that list, with no header rows shifting
        // them.
        StoryListItemGsonBean story = activity.stories.get(position);
        IntentNavigator.openStoryDetail(activity.context, new Intent(), FromAction.FROM_FAVOURITE, story.getStoryid());
    }
}
