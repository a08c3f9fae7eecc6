package com.dranorex.fragment;

import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.Response.ResponseUserInfo;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;

class UserInfoCallback extends JsonResponseHandler {
    final HomeUserInfoFragment fragment;


    UserInfoCallback(HomeUserInfoFragment homeUserInfoFragment) {
        this.fragment = homeUserInfoFragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleUserInfo((ResponseUserInfo) response);
    }


    public void handleUserInfo(ResponseUserInfo info) {
        super.onSuccess(info);
        if (info.getStatus() == 1) {
            UserInfoGsonBean userInfoGsonBean = info.getResult();
            DraweeUtils.setImageUrl(fragment.avatarView, userInfoGsonBean.getHeadurl());
            User.saveUserHeadUrlPref(fragment.context, userInfoGsonBean.getHeadurl());
            User.saveUserNickNamePref(fragment.context, userInfoGsonBean.getNickname());
            fragment.nameView.setText(userInfoGsonBean.getNickname());
            fragment.followCountView.setText(fragment.context.getResources().getString(R.string.following) + " : " + userInfoGsonBean.getFriendcount());
            fragment.fansCountView.setText(fragment.context.getResources().getString(R.string.follower) + " : " + userInfoGsonBean.getFollowercount());
            fragment.noteView.setText(userInfoGsonBean.getStatus());

            // unread messages are those the server counts beyond the locally saved count
            int localSysMsgCount = User.getSYSMsgCount(fragment.context);
            int serverSysMsgCount = userInfoGsonBean.getSysmsgcount();
            int unreadSysMsgCount = localSysMsgCount <= serverSysMsgCount ? serverSysMsgCount - localSysMsgCount : 0;
            fragment.sysMsgLayout.setOnClickListener(new SysMsgClickListener(this, serverSysMsgCount));

            if (unreadSysMsgCount > 0) {
                fragment.sysMsgBadge.setText(unreadSysMsgCount + "");
                fragment.sysMsgBadge.setVisibility(View.VISIBLE);
                fragment.sysMsgDot.setVisibility(View.GONE);
            } else {
                fragment.sysMsgBadge.setVisibility(View.GONE);
                fragment.sysMsgDot.setVisibility(View.VISIBLE);
            }

            int serverChatCount = userInfoGsonBean.getUsermsgcount();
            int localChatCount = User.getChatCount(fragment.context);
            int unreadChatCount = localChatCount <= serverChatCount ? serverChatCount - localChatCount : 0;
            fragment.chatLayout.setOnClickListener(new ChatCountClickListener(this, serverChatCount));

            if (unreadChatCount > 0) {
                fragment.chatBadge.setText(unreadChatCount + "");
                fragment.chatBadge.setVisibility(View.VISIBLE);
                fragment.chatDot.setVisibility(View.GONE);
            } else {
                fragment.chatBadge.setVisibility(View.GONE);
                fragment.chatDot.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseUserInfo.class;
    }
}
