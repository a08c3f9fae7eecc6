/*
 * Click listener for the system message entry. It opens SysMessageListActivity, closes the drawer
 * and stores the server count it was built with as the seen count. The unread badge that
 * IndexUserInfoCallback computes then drops to zero on the next refresh.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.User;

class IndexSysMessageClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        callback.activity.context.startActivity(new Intent(callback.activity.context,
                SysMessageListActivity.class));
        callback.activity.closeDrawerIfOpen();
        User.saveSYSMsg(callback.activity.context, sysMsgCount);
    }

    IndexSysMessageClickListener(IndexUserInfoCallback callback, int sysMsgCount) {
        this.callback = callback;
        this.sysMsgCount = sysMsgCount;
    }

    final IndexUserInfoCallback callback;

    final int sysMsgCount;
}
