/*
 * Toggles a story's favourite state on tap, once the login check passes. Whether the story id
 * string is in favouriteStoryIds picks between an add request and a cancel request. The set
 * changes only when the matching callback gets status 1, so nothing in the row changes until that
 * reply arrives.
 */
package com.dranorex.adapter;

import android.view.View;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Request.RequestAttitudeAndFavourite;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;

class FavouriteClickListener implements View.OnClickListener {
    final PlaceStoryAdapter adapter;
    final PlaceShowStoryGsonBean bean;

    FavouriteClickListener(PlaceStoryAdapter adapter, PlaceShowStoryGsonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(adapter.context)) {
            if (!AbsApp.getInstance().favouriteStoryIds.contains(bean.getStoryid() + "")) {
                ApiRequests.favouriteStory(adapter.context, new RequestAttitudeAndFavourite(bean.getStoryid()), new FavouriteAddCallback(this));
            } else {
                ApiRequests.favouriteStory(adapter.context, RequestAttitudeAndFavourite.getFavouriteCancel(bean.getStoryid()), new FavouriteCancelCallback(this));
            }
        }
    }
}
