package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.UserMsgListActivity;
import com.dranorex.bean.User;

class ChatCountClickListener implements View.OnClickListener {
    final int chatCount;
    final UserInfoCallback outerItem;

    ChatCountClickListener(UserInfoCallback userInfoCallback, int chatCount) {
        this.outerItem = userInfoCallback;
        this.chatCount = chatCount;
    }

    @Override
    public void onClick(View v) {
        User.saveChatCount(outerItem.outerItem.context, chatCount);
        outerItem.outerItem.context.startActivity(new Intent(outerItem.outerItem.context, UserMsgListActivity.class));
        outerItem.outerItem.hideDrawer();
    }
}
