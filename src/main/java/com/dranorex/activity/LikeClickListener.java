/*
 * Likes a story optimistically when clicked by a logged-in user who has not liked it yet. It
 * raises the shown count by one and recolours the icon and text. It then sets isLiked, records the
 * id in the app-wide liked set and shows a toast, and only then sends the request. There is no
 * unlike branch, so once liked, later clicks do nothing.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Request.RequestAttitudeAndFavourite;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.ui.ToastDialog;
import com.dranorex.util.ParseUtils;

/**
 * 类说明：点赞点击事件
 */
class LikeClickListener implements View.OnClickListener {
    final int storyId;
    final DetailResponseCallback callback;

    LikeClickListener(DetailResponseCallback callback, int storyId) {
        this.callback = callback;
        this.storyId = storyId;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(callback.activity.context)) {
            if (!callback.activity.isLiked) {
                // The new count is taken from the visible text, so "12" becomes 13.
                int likeCount = ParseUtils.parseInt(callback.activity.likeCountText.getText().toString()) + 1;
                callback.activity.likeIcon.setImageResource(R.drawable.ic_expand_detail_like);
                callback.activity.likeCountText.setTextColor(callback.activity.context.getResources().getColor(R.color.life_blue));
                callback.activity.likeCountText.setText(likeCount + "");
                // Setting the flag before the request makes repeated clicks no-ops even while the
                // request is still pending.
                callback.activity.isLiked = true;
                // Stored as a string, for example "42", matching how favourite ids are kept.
                AbsApp.getInstance().likedStoryIds.add(storyId + "");
                new ToastDialog(callback.activity.context, R.string.toast_like).show();
                ApiRequests.storyAttitude(callback.activity.context, new RequestAttitudeAndFavourite(storyId), new LikeCallback(this));
            }
        }
    }
}
