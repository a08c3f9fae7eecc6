/*
 * Applies a successful cancel-favourite reply to the detail screen. It removes the story id from
 * the app-wide favourite set, clears isFavourite and restores the outline icon. It then refreshes
 * the comment list. Failures are only logged and change no state.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;

/**
 * 类说明：取消故事收藏回调
 */
class FavouriteCancelCallback extends JsonResponseHandler<ResponeNone> {
    final FavouriteClickListener parent;

    FavouriteCancelCallback(FavouriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            // The key must match the string form added by FavouriteAddCallback, for example "42"
            // for storyId 42.
            AbsApp.getInstance().favouriteStoryIds.remove(parent.storyId + "");
            // Clearing the flag makes the next click on FavouriteClickListener send an add request
            // again.
            parent.callback.activity.isFavourite = false;
            parent.callback.activity.favouriteIcon.setImageResource(R.drawable.ic_expand_detail_favourite);
            parent.callback.activity.commentAdapter.notifyDataSetChanged();
        } else {
            Logger.debug("PalceAdapter Favourite", "faile " + response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
