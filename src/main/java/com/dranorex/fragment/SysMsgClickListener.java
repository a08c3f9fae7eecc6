package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.SysMessageListActivity;
import com.dranorex.bean.User;

class SysMsgClickListener implements View.OnClickListener {
    final int sysMsgCount;
    final UserInfoCallback callback;

    SysMsgClickListener(UserInfoCallback userInfoCallback, int sysMsgCount) {
        this.callback = userInfoCallback;
        this.sysMsgCount = sysMsgCount;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.context.startActivity(new Intent(callback.fragment.context, SysMessageListActivity.class));
        callback.fragment.hideDrawer();
        User.saveSYSMsg(callback.fragment.context, sysMsgCount);
    }
}
