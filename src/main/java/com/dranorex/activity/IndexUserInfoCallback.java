/*
 * Handles the my-user reply. On status 1, it fills the drawer's avatar, nickname, following and
 * fan counts and signature, and saves the head URL and nickname to prefs. It then computes unread
 * badges: each badge is the server count minus the count stored when that list was last opened.
 * Each click listener installed here carries the new server count, so opening a list marks its
 * messages as seen.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.Response.ResponseUserInfo;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;

class IndexUserInfoCallback extends JsonResponseHandler {

    public void updateUserInfo(final ResponseUserInfo response) {

        super.onSuccess(response);
        // Any other status leaves every view, pref and listener unchanged.
        if (response.getStatus() == 1) {
            UserInfoGsonBean userInfo = response.getResult();
            DraweeUtils.setImageUrl(activity.avatar, userInfo.getHeadurl());
            User.saveUserHeadUrlPref(activity.context, userInfo.getHeadurl());
            User.saveUserNickNamePref(activity.context, userInfo.getNickname());
            activity.nicknameText.setText(userInfo.getNickname());
            activity.followingCountText.setText(activity.context.getResources().getString(R.string.title_following)
                    + " : " + userInfo.getFriendcount());
            activity.fansCountText.setText(activity.context.getResources().getString(R.string.title_fans)
                    + " : " + userInfo.getFollowercount());
            activity.signatureText.setText(userInfo.getStatus());

            int oldSysMsgCount = User.getSYSMsgCount(activity.context);
            int newSysMsgCount = userInfo.getSysmsgcount();
            int sysMsgCount = 0;
            // Unread is the new count minus the stored count, floored at 0. For example, stored 5
            // and server 8 shows a badge of 3, while stored 8 and server 5 shows no badge.
            if (oldSysMsgCount <= newSysMsgCount) sysMsgCount = newSysMsgCount - oldSysMsgCount;
            else sysMsgCount = 0;

            // The listener is rebuilt on every refresh so it always saves the latest server count,
            // not the difference.
            activity.sysMessageItem.setOnClickListener(new IndexSysMessageClickListener(this, newSysMsgCount));
            // Exactly one of the badge and the gender icon is visible: a positive count shows the
            // badge and hides the icon.
            if (sysMsgCount > 0) {
                activity.sysMessageBadge.setText("" + sysMsgCount);
                activity.sysMessageBadge.setVisibility(View.VISIBLE);
                activity.genderIcon.setVisibility(View.GONE);
            } else {
                activity.sysMessageBadge.setVisibility(View.GONE);
                activity.genderIcon.setVisibility(View.VISIBLE);
            }

            // Chat messages follow the same rule, using the stored chat count and the VIP icon in
            // place of the gender icon.
            int newChatCount = userInfo.getUsermsgcount();
            int oldChatCount = User.getChatCount(activity.context);
            int chatCount = 0;
            if (oldChatCount <= newChatCount) chatCount = newChatCount - oldChatCount;
            else chatCount = 0;

            activity.userMsgItem.setOnClickListener(new IndexUserMsgClickListener(this, newChatCount));
            if (chatCount > 0) {
                activity.userMsgBadge.setText("" + chatCount);
                activity.userMsgBadge.setVisibility(View.VISIBLE);
                activity.vipIcon.setVisibility(View.GONE);
            } else {
                activity.userMsgBadge.setVisibility(View.GONE);
                activity.vipIcon.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onSuccess(Object result) {
        updateUserInfo((ResponseUserInfo)result);
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseUserInfo.class;
    }

    IndexUserInfoCallback(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
