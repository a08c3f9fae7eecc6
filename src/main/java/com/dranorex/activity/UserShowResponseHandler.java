/*
 * Fills the user profile screen from the server reply. While the request runs, the content is
 * hidden behind a loading dialog; on status 1 it fills counts, signature, images, title and both
 * story lists, hands the hottest stories to the player and shows the content again. When the shown
 * user is the logged-in user, the head, cover, lock icon, intro and signature get edit listeners.
 * Any other status shows the message and closes the screen.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.GsonBean.UserShowGsonBean;
import com.dranorex.bean.Response.ResponseUserShowBean;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ToastUtils;

import java.util.List;

class UserShowResponseHandler extends JsonResponseHandler {
	final UserShowActivity activity;

	UserShowResponseHandler(UserShowActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(Object reponse) {
		handleUserShow((ResponseUserShowBean) reponse);
	}

	@Override public void onStart() {
		super.onStart();
		activity.contentRoot.setVisibility(View.GONE);
		activity.showProgressDialog(R.string.loading);
	}

	@Override public void onFinish() {
		super.onFinish();
		activity.dismissProgressDialog();
	}

	public void handleUserShow(ResponseUserShowBean reponse) {
		super.onSuccess(reponse);
		// contentRoot is made visible only after every field below is filled, so the content
		// appears complete.
		if (reponse.getStatus() == 1) {
			UserShowGsonBean entity = reponse.getResult();
			activity.followerCountText.setText(entity.getFollowercount() + "");
			activity.storyCountText.setText(entity.getStorycount() + "");
			activity.signatureText.setText(entity.getDescription());
			DraweeUtils.setImageUrl(activity.coverImage, entity.getBigimgurl());
			DraweeUtils.setImageUrl(activity.headImage, entity.getHeadurl());
			activity.toolbar.setTitleText(entity.getUsername());
			List<PlaceShowStoryGsonBean> hottestStories = entity.getHotteststorylist();
			// Each list is cleared before refilling, so a list missing from the reply leaves it
			// empty rather than showing old stories.
			activity.hottestStories.clear();
			if (hottestStories != null) activity.hottestStories.addAll(hottestStories);
			List<PlaceShowStoryGsonBean> newestStories = entity.getNeweststorylist();
			activity.newestStories.clear();
			if (newestStories != null) activity.newestStories.addAll(newestStories);

			// PlayManager gets the hottest list straight from the reply, not the copy in
			// hottestStories, so it can receive null.
			PlayManager.getInstance().setEntries(entity.getHotteststorylist());
			// Runs after both lists are filled, so the selected tab shows the new stories.
			activity.showSelectedTabStories();

			// userId is set from the reply before the owner comparison below.
			activity.userId = entity.getUserinfoid();
			activity.introText.setText(entity.getNickname());
			activity.updateFollowButton();
			// The stored login id is a string parsed to int; when it matches, the profile is the
			// viewer's own and its fields become editable.
			if (activity.userId == ParseUtils.parseInt(User.getUserinfoidPref(activity.context))) {
				activity.headImage.setOnClickListener(new HeadPhotoClickListener(this));
				activity.coverImage.setOnClickListener(new CoverPhotoClickListener(this));
				activity.lockIcon.setVisibility(View.VISIBLE);
				activity.lockIcon.setOnClickListener(new NicknameEditListener(this));
				activity.introText.setOnClickListener(new NicknameEditListener(this));
				activity.signatureText.setOnClickListener(new DescriptionEditClickListener(this));
			}
			activity.normalToolbar.setMenuButtonIcon(R.drawable.icon_more);
			activity.chatButton.setOnClickListener(new UserMsgClickListener(this, entity));
			activity.contentRoot.setVisibility(View.VISIBLE);
		} else {
			ToastUtils.showToast(activity.context, reponse.getMsg());
			activity.finish();
		}
	}

	@Override protected Class<?> getRefectClass() {
		return ResponseUserShowBean.class;
	}
}
