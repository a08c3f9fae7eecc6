/*
 * Opens the story detail screen for a tapped row of the follow list, reading that row's bean back
 * from the list's adapter by position.
 */
package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.util.IntentNavigator;

class FollowItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFollowFragment outerFragment;

    FollowItemClickListener(HomeFollowFragment fragment) {
        outerFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlaceShowStoryGsonBean bean = (PlaceShowStoryGsonBean) outerFragment.listView.getAdapter().getItem(position);
        // A null bean gives nothing to open, so the tap is ignored.
        if (bean != null) {
            IntentNavigator.openStoryDetail(outerFragment.context, new Intent(), 7, bean.getStoryid());
        }
    }
}
