/*
 * Handles a tap in the debug settings list by looking up the tapped row's string id in itemIds.
 * Clear asks for confirmation and then runs ClearDebugCacheCallback, while feedback and about each
 * open their own activity.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.R;
import com.dranorex.util.DialogUtils;

class DebugItemClickListener implements AdapterView.OnItemClickListener {
    final SettingDebugActivity activity;

    DebugItemClickListener(SettingDebugActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (activity.itemIds[position]) {
            case R.string.setting_clear: {
                // The cache is cleared only after the user confirms; the callback gets this
                // listener so it can reach the activity's context.
                DialogUtils.showConfirmDialog(
                        activity.context,
                        activity.context.getString(R.string.setting_clear_confirm),
                        new ClearDebugCacheCallback(this),
                        null
                );
                break;
            }
            case R.string.setting_feedback: {
                Intent feedback = new Intent(activity.context, FeedBackActivity.class);
                activity.startActivity(feedback);
                break;
            }
            case R.string.setting_about: {
                Intent about = new Intent(activity.context, AboutUsActivity.class);
                activity.startActivity(about);
                break;
            }
        }
    }
}
