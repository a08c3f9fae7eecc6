/*
 * Tapping a row on the great-user list opens that user's page through IntentNavigator, marked
 * FROM_GREAT_USER.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.FromAction;
import com.dranorex.bean.GreatUserListItem;
import com.dranorex.util.IntentNavigator;

class GreatUserItemClickListener implements AdapterView.OnItemClickListener {
    final GrateUserListActivity activity;

    GreatUserItemClickListener(GrateUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GreatUserListItem user = (GreatUserListItem) activity.listView.getAdapter().getItem(position);
        // The item comes from the list adapter rather than activity.users, and a null item is
        // skipped instead of being dereferenced.
        if (user != null)
            IntentNavigator.openUserShow(activity.context, new Intent(), FromAction.FROM_GREAT_USER, user.getUserinfoid());
    }
}
