/*
 * Applies the reply to an unfollow request sent by UnfollowConfirmListener, reaching the place
 * activity through two parent links. A progress dialog shows while the request runs. On status 1,
 * followButton goes back to the follow text, the shown count drops by one, the listener returns to
 * followListener, and the placeId string is removed from followedPlaceIds, mirroring
 * FollowCallback.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ToastUtils;

class UnfollowCallback extends JsonResponseHandler{
    final UnfollowConfirmListener parent;

    UnfollowCallback(UnfollowConfirmListener parent){
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ResponeNone) response);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.parent.parent.activity.showProgressDialog(R.string.doing_follow);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.parent.parent.activity.dismissProgressDialog();
    }

    public void handleResult(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            this.parent.parent.activity.followButton.setText(this.parent.parent.activity.context.getString(R.string.follow));
            int followCount = ParseUtils.parseInt(this.parent.parent.activity.followerCountView.getText().toString());
            // Only a count above 0 is lowered, so "5" becomes "4" while "0" stays "0"; a parse
            // result of -1 is also left unchanged.
            if (followCount > 0) {
                this.parent.parent.activity.followerCountView.setText((followCount - 1) + "");
            }
            // The next tap on followButton now goes to followListener.
            this.parent.parent.activity.followButton.setOnClickListener(this.parent.parent.activity.followListener);
            AbsApp.getInstance().followedPlaceIds.remove(parent.parent.activity.placeId + "");
        } else {
            ToastUtils.showToast(this.parent.parent.activity.context, response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
