/*
 * Click listener that opens SettingActivity from the index activity's context and then asks the
 * activity to close its drawer if it is open.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class IndexSettingClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.context.startActivity(new Intent(activity.context,
                SettingActivity.class));
        activity.closeDrawerIfOpen();
    }

    IndexSettingClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    final IndexActivity activity;
}
