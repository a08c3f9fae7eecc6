/*
 * Click listener for the user message entry. It stores the server chat count it was built with as
 * seen, then opens UserMsgListActivity and closes the drawer. The next user info refresh then
 * computes zero unread chats.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.User;

class IndexUserMsgClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        User.saveChatCount(callback.activity.context, chatCount);
        callback.activity.context.startActivity(new Intent(callback.activity.context,
                UserMsgListActivity.class));
        callback.activity.closeDrawerIfOpen();
    }

    IndexUserMsgClickListener(IndexUserInfoCallback callback, int chatCount) {
        this.callback = callback;
        this.chatCount = chatCount;
    }

    final IndexUserInfoCallback callback;

    final int chatCount;
}
