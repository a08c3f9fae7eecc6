package com.dranorex.activity;

import android.view.View;

class UserMsgScrollClickListener implements View.OnClickListener {
    final UserMsgActivity activity;

    UserMsgScrollClickListener(UserMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Jumps to the last row. The guard prevents selecting -1 when there are no chat items.
        if(activity.chatItems.size() > 0)
            activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
