package com.dranorex.activity;

import android.view.View;

import com.dranorex.bean.Request.RequestAttitudeAndFavourite;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;

/**
 * 类说明：故事收藏点击事件
 */
class FavouriteClickListener implements View.OnClickListener {
    final int storyId;
    final DetailResponseCallback holder;

    FavouriteClickListener(DetailResponseCallback holder, int storyId) {
        this.holder = holder;
        this.storyId = storyId;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(holder.activity.context)) {
            // The favourited flag picks add or cancel; screen state changes only in the callbacks
            // after success.
            if (!holder.activity.isFavourite) {
                ApiRequests.favouriteStory(holder.activity.context
                        , new RequestAttitudeAndFavourite(storyId)
                        , new FavouriteAddCallback(this));
            } else {
                ApiRequests.favouriteStory(holder.activity.context
                        , RequestAttitudeAndFavourite.getFavouriteCancel(storyId)
                        , new FavouriteCancelCallback(this));
            }
        }
    }
}
