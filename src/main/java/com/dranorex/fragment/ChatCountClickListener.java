package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.UserMsgListActivity;
import com.dranorex.bean.User;

class ChatCountClickListener implements View.OnClickListener {
    final int chatCount;
    final UserInfoCallback callback;

    ChatCountClickListener(UserInfoCallback userInfoCallback, int chatCount) {
        this.callback = userInfoCallback;
        this.chatCount = chatCount;
    }

    @Override
    public void onClick(View v) {
        User.saveChatCount(callback.fragment.context, chatCount);
        callback.fragment.context.startActivity(new Intent(callback.fragment.context, UserMsgListActivity.class));
        callback.fragment.hideDrawer();
    }
}
