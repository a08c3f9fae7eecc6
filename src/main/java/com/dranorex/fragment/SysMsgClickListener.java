package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.SysMessageListActivity;
import com.dranorex.bean.User;

class SysMsgClickListener implements View.OnClickListener {
    final int sysMsgCount;
    final UserInfoCallback outerItem;

    SysMsgClickListener(UserInfoCallback userInfoCallback, int sysMsgCount) {
        this.outerItem = userInfoCallback;
        this.sysMsgCount = sysMsgCount;
    }

    @Override
    public void onClick(View v) {
        outerItem.outerItem.context.startActivity(new Intent(outerItem.outerItem.context, SysMessageListActivity.class));
        outerItem.outerItem.hideDrawer();
        User.saveSYSMsg(outerItem.outerItem.context, sysMsgCount);
    }
}
