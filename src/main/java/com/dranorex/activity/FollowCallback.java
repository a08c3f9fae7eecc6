/*
 * Applies the reply to a follow request sent by FollowClickListener. A progress dialog shows while
 * the request runs. On status 1, followButton shows the followed text, the shown follower count
 * goes up by one, and the placeId is recorded in the app-wide followedPlaceIds. The button's
 * listener then changes to unfollowListener. Together with UnfollowCallback, this keeps the button
 * text, its listener and followedPlaceIds in step.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ToastUtils;

class FollowCallback extends JsonResponseHandler {
    final FollowClickListener parent;

    FollowCallback(FollowClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ResponeNone) response);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The progress dialog shown here is closed again in onFinish.
        this.parent.activity.showProgressDialog(R.string.doing_follow);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.parent.activity.dismissProgressDialog();
    }

    public void handleResult(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            this.parent.activity.followButton.setText(this.parent.activity.context.getString(R.string.followed));
            // The count is parsed back from followerCountView: "12" becomes "13", and a result of -1 leaves
            // the text unchanged.
            int followCount = ParseUtils.parseInt(this.parent.activity.followerCountView.getText().toString());
            if (followCount != -1) {
                this.parent.activity.followerCountView.setText((followCount + 1) + "");
            }
            // Ids are stored as strings, so the numeric placeId is joined to an empty string,
            // which matches the key PlaceShowCallback and UnfollowCallback use.
            AbsApp.getInstance().followedPlaceIds.add(this.parent.activity.placeId + "");
            // The next tap on followButton now goes to unfollowListener.
            this.parent.activity.followButton.setOnClickListener(this.parent.activity.unfollowListener);
        } else {
            ToastUtils.showToast(this.parent.activity.context, response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }

}
