/*
 * Handles the detail request's JSON response for DetailActivity: onStart hides the loading view
 * and shows a progress dialog, onFinish dismisses it, and onSuccess hands the parsed
 * ResponseDetail to showDetail. On status 1, showDetail fills the activity's views from the result
 * and stores it as the activity's detailBean and currentAudio. It also adds the story to
 * PlayManager and attaches click listeners that carry this callback and the story. Like and
 * favourite states are looked up in id sets held by AbsApp. Failures are only logged.
 */
package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dranorex.R;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.DetailCommentGsonBean;
import com.dranorex.bean.GsonBean.DetailGsonBean;
import com.dranorex.bean.Response.ResponseDetail;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.ToastUtils;

import java.util.Date;
import java.util.List;

class DetailResponseCallback extends JsonResponseHandler {

    final DetailActivity activity;

    DetailResponseCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        showDetail((ResponseDetail) response);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden while the request runs; showDetail makes it visible again.
        activity.loadingView.setVisibility(View.GONE);
        activity.showProgressDialog(R.string.loading);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissProgressDialog();
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        // A failure is only logged with the error and raw response, and no message reaches the
        // user.
        Logger.debug(DetailActivity.TAG, error.toString() + response);
    }

    public void showDetail(ResponseDetail responseDetail) {
        // Forwards to the base onSuccess, which the override above does not call.
        super.onSuccess(responseDetail);
        // Any other status shows the server message as a toast and leaves the filled views as they
        // were.
        if (responseDetail.getStatus() == 1) {
            DetailGsonBean gsonBean = responseDetail.getResult();
            DraweeUtils.setImageUrl(activity.coverImage, gsonBean.getHeadurl());
            activity.userNameView.setText(gsonBean.getUsername());

            DraweeUtils.setImageUrl(activity.bannerImage, gsonBean.getImageurl());
            activity.descriptionView.setText(gsonBean.getDescription());

            List<DetailCommentGsonBean> commentGsonBeanList = gsonBean.getCommentlist();
            Logger.debug(DetailActivity.TAG, gsonBean.getCreatedate());
            // An empty comment list keeps whatever comments the activity already holds instead of
            // clearing them.
            if (commentGsonBeanList.size() > 0) {
                activity.comments.clear();
                activity.comments.addAll(commentGsonBeanList);
            }
            // detailBean must be assigned before storyTitle is read from it; currentAudio is what
            // the play and pause listeners pass to PlayController.
            activity.detailBean = gsonBean;
            PlayManager.getInstance().addEntry(gsonBean);
            activity.currentAudio = gsonBean;
            activity.storyTitle = activity.detailBean.getTitle();
            // An empty title keeps the toolbar's existing text.
            if (!TextUtils.isEmpty(activity.storyTitle)) {
                activity.toolbar.setTitleText(activity.storyTitle);
            }
            // split drops trailing empty pieces, so "a,,b," gives "a", "", "b", and the empty
            // check below turns that into two tag views.
            String[] labels = gsonBean.getLabels().split(",");
            for (int i = 0; i < labels.length; i++) {
                Logger.debug(DetailActivity.TAG, "label = " + labels[i]);
            }
            Logger.debug(DetailActivity.TAG, "播放 " + gsonBean.getPlaycount());
            // A labels string made only of commas splits to an empty array, and then the tag
            // layout is left untouched.
            if (labels.length > 0) {
                activity.tagLayout.setVisibility(View.VISIBLE);
                // Old tags are removed first so a reload does not add them twice.
                activity.tagLayout.removeAllViews();
                for (int i = 0; i < labels.length; i++) {
                    if (!TextUtils.isEmpty(labels[i])) {
                        if (activity.tagLayout.getVisibility() == View.GONE) {
                            activity.tagLayout.setVisibility(View.VISIBLE);
                        }
                        activity.tagLayout.addView(activity.createTagView(labels[i]));
                    }
                }
            }
            activity.shareLayout.setOnClickListener(new ShareStoryClickListener(this, gsonBean));
            activity.coverImage.setOnClickListener(new OpenUserClickListener(this, gsonBean));
            activity.playButton.setOnClickListener(new PlayDetailStoryClickListener(this, gsonBean));
            activity.commentAdapter.setCommentCount(gsonBean.getCommentcount());
            int storyId = gsonBean.getStoryid();
            // The id is looked up by its decimal text, so story 42 is checked as "42" in both
            // sets.
            if (AbsApp.getInstance().likedStoryIds.contains("" + storyId)) {
                Logger.debug(DetailActivity.TAG, "attitude");
                activity.isLiked = true;
            } else {
                Logger.debug(DetailActivity.TAG, "no attitude");
                activity.isLiked = false;
            }
            if (AbsApp.getInstance().favouriteStoryIds.contains("" + storyId)) {
                activity.isFavourite = true;
            } else {
                activity.isFavourite = false;
            }
            // The icons and the like-count colour are switched only to their active look here; a
            // false flag leaves them as they are.
            if (activity.isLiked) {
                activity.likeIcon.setImageResource(R.drawable.ic_detail_liked);
                activity.likeCountText.setTextColor(activity.context.getResources().getColor(R.color.detail_liked_text));
            }
            if (activity.isFavourite) {
                activity.favouriteIcon.setImageResource(R.drawable.ic_detail_favourited);
            }
            // The like and favourite listeners get only the story id, not the whole bean.
            activity.likeButton.setOnClickListener(new LikeClickListener(this, storyId));
            activity.favouriteButton.setOnClickListener(new FavouriteClickListener(this, storyId));
            activity.playerContainer.setOnClickListener(new ShowDetailClickListener(this, gsonBean));
            activity.authorView.setText(gsonBean.getPlacename());
            activity.likeCountText.setText("" + gsonBean.getAttitudecount());
            // Only the play count goes through ScreenUtils.formatCount and gets a fixed label
            // prefix; the like and comment counts are shown raw.
            activity.playCountView.setText("播放 " + ScreenUtils.formatCount(gsonBean.getPlaycount()));
            activity.commentCountView.setText("" + gsonBean.getCommentcount());

            // createdate is a string parsed as a long and read as milliseconds since the epoch; a
            // non-numeric value throws NumberFormatException here.
            Date date = new Date(Long.valueOf(gsonBean.getCreatedate()));
            activity.createDateView.setText(TimeFormatUtils.formatRelativeDate(date));
            activity.timeView.setText(TimeFormatUtils.formatDuration(ParseUtils.parseDuration(gsonBean
                    .getAudiolength())));
            // Touch handling is bound only after every view has been filled.
            activity.bindTouchListener();

            activity.commentAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(activity.context, responseDetail.getMsg());
        }
        // The comment listener and loadingView are set for every status, not only for status 1.
        activity.commentLayout.setOnClickListener(new LoginCheckClickListener(this));

        // This undoes the GONE set in onStart; onFailure never reaches this method, so after a
        // failed request the view stays hidden.
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Class<?> getRefectClass() {
        // Names ResponseDetail as the type that onSuccess casts the response to.
        return ResponseDetail.class;
    }
}
