/*
 * Toggles one story's favourite state on click. It sends either an add request or a cancel
 * request, depending on the detail activity's isFavourite flag at that moment. The matching
 * callback updates the flag, icon and app-wide id set only after a status-1 reply, so local state
 * follows what the server confirmed.
 */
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
    final DetailResponseCallback callback;

    FavouriteClickListener(DetailResponseCallback callback, int storyId) {
        this.callback = callback;
        this.storyId = storyId;
    }

    @Override
    public void onClick(View v) {
        // No request is sent unless this login check returns true.
        if (User.checkLoginGotoActivity(callback.activity.context)) {
            // The flag is read at click time and changes only when a callback receives status 1.
            if (!callback.activity.isFavourite) {
                ApiRequests.favouriteStory(callback.activity.context
                        , new RequestAttitudeAndFavourite(storyId)
                        , new FavouriteAddCallback(this));
            } else {
                ApiRequests.favouriteStory(callback.activity.context
                        , RequestAttitudeAndFavourite.getFavouriteCancel(storyId)
                        , new FavouriteCancelCallback(this));
            }
        }
    }
}
