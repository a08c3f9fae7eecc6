/*
 * Applies a successful add-favourite reply to the detail screen reached through
 * FavouriteClickListener and its DetailResponseCallback. It records the story id in the app-wide
 * favourite id set and sets the activity's isFavourite flag. It then refreshes the comment list
 * and switches to the filled icon. Failures are only logged.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;

/**
 * 类说明：添加故事收藏回调
 */
class FavouriteAddCallback extends JsonResponseHandler<ResponeNone> {
    final FavouriteClickListener parent;

    FavouriteAddCallback(FavouriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            // Ids are stored as strings, so storyId 42 is kept as "42"; FavouriteCancelCallback
            // removes the same string form.
            AbsApp.getInstance().favouriteStoryIds.add(parent.storyId + "");
            // This flag decides whether the next click on FavouriteClickListener sends an add or a
            // cancel request.
            parent.callback.activity.isFavourite = true;
            parent.callback.activity.commentAdapter.notifyDataSetChanged();
            parent.callback.activity.favouriteIcon.setImageResource(R.drawable.ic_expand_detail_favourite_full);
        } else {
            Logger.debug("PalceAdapter Favourite", "faile " + response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
