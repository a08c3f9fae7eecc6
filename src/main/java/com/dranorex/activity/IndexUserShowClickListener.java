/*
 * Drawer item in IndexActivity that opens the logged-in user's own profile page, tagged
 * FromAction.FROM_INDEX.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.FromAction;
import com.dranorex.bean.User;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.ParseUtils;

class IndexUserShowClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The user id is the string stored in preferences, parsed to an int by
        // ParseUtils.parseInt.
        IntentNavigator.openUserShow(activity.context, new Intent(), FromAction.FROM_INDEX, ParseUtils.parseInt(
                User.getUserinfoidPref(activity.context)));
        // The drawer is closed only after navigation has been requested.
        activity.closeDrawerIfOpen();
    }

    IndexUserShowClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
