/*
 * Click listener that opens FavouriteListActivity from the index activity's context and then asks
 * the activity to close its drawer if it is open.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class IndexFavouriteClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.context.startActivity(new Intent(activity.context,
                FavouriteListActivity.class));
        activity.closeDrawerIfOpen();
    }

    IndexFavouriteClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
