package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.UserMsgListItemGsonBean;

class UserMsgListItemClickListener implements
        AdapterView.OnItemClickListener {
    final UserMsgListActivity activity;

    UserMsgListItemClickListener(UserMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Expects a non-null item at this position in activity.adapter.
        UserMsgListItemGsonBean item = (UserMsgListItemGsonBean) activity.adapter.getItem(position);
        // Opens the chat with the message's user id and sender name.
        UserMsgActivity.startChatForResult(activity, new Intent(), item.getMsguserinfoid(), item.getSendername(), 0);
    }
}
