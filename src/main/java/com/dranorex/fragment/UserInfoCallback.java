package com.dranorex.fragment;

import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.Response.ResponseUserInfo;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;

class UserInfoCallback extends JsonResponseHandler {
    final HomeUserInfoFragment outerItem;


    UserInfoCallback(HomeUserInfoFragment homeUserInfoFragment) {
        this.outerItem = homeUserInfoFragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleUserInfo((ResponseUserInfo) response);
    }


    public void handleUserInfo(ResponseUserInfo info) {
        super.onSuccess(info);
        if (info.getStatus() == 1) {
            UserInfoGsonBean userInfoGsonBean = info.getResult();
            DraweeUtils.setImageUrl(outerItem.avatarView, userInfoGsonBean.getHeadurl());
            User.saveUserHeadUrlPref(outerItem.context, userInfoGsonBean.getHeadurl());
            User.saveUserNickNamePref(outerItem.context, userInfoGsonBean.getNickname());
            outerItem.nameView.setText(userInfoGsonBean.getNickname());
            outerItem.followCountView.setText(outerItem.context.getResources().getString(R.string.following) + " : " + userInfoGsonBean.getFriendcount());
            outerItem.fansCountView.setText(outerItem.context.getResources().getString(R.string.follower) + " : " + userInfoGsonBean.getFollowercount());
            outerItem.noteView.setText(userInfoGsonBean.getStatus());

            // unread messages are those the server counts beyond the locally saved count
            int localSysMsgCount = User.getSYSMsgCount(outerItem.context);
            int serverSysMsgCount = userInfoGsonBean.getSysmsgcount();
            int unreadSysMsgCount = localSysMsgCount <= serverSysMsgCount ? serverSysMsgCount - localSysMsgCount : 0;
            outerItem.sysMsgLayout.setOnClickListener(new SysMsgClickListener(this, serverSysMsgCount));

            if (unreadSysMsgCount > 0) {
                outerItem.sysMsgBadge.setText(unreadSysMsgCount + "");
                outerItem.sysMsgBadge.setVisibility(View.VISIBLE);
                outerItem.sysMsgDot.setVisibility(View.GONE);
            } else {
                outerItem.sysMsgBadge.setVisibility(View.GONE);
                outerItem.sysMsgDot.setVisibility(View.VISIBLE);
            }

            int serverChatCount = userInfoGsonBean.getUsermsgcount();
            int localChatCount = User.getChatCount(outerItem.context);
            int unreadChatCount = localChatCount <= serverChatCount ? serverChatCount - localChatCount : 0;
            outerItem.chatLayout.setOnClickListener(new ChatCountClickListener(this, serverChatCount));

            if (unreadChatCount > 0) {
                outerItem.chatBadge.setText(unreadChatCount + "");
                outerItem.chatBadge.setVisibility(View.VISIBLE);
                outerItem.chatDot.setVisibility(View.GONE);
            } else {
                outerItem.chatBadge.setVisibility(View.GONE);
                outerItem.chatDot.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseUserInfo.class;
    }
}
