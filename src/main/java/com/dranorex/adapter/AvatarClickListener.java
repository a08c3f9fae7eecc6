/*
 * Opens the author's user page when a row's avatar is tapped, passing FROM_PLACESHOW as the origin
 * and the bean's userinfoid. Unlike the comment, share, like and favourite buttons, it makes no
 * login check.
 */
package com.dranorex.adapter;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.FromAction;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.util.IntentNavigator;

class AvatarClickListener implements View.OnClickListener {
    final PlaceStoryAdapter adapter;
    final PlaceShowStoryGsonBean bean;

    AvatarClickListener(PlaceStoryAdapter adapter, PlaceShowStoryGsonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openUserShow(adapter.context, new Intent(), FromAction.FROM_PLACESHOW, bean.getUserinfoid());
    }
}
