/*
 * Receives AMap input-tip results for ChoiceSiteActivity. It replaces the activity's history
 * suggestions with the tip names and shows the history layout when any arrive.
 */
package com.dranorex.activity;

import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.dranorex.util.Logger;

import java.util.List;

class ChoiceSiteTipsListener implements Inputtips.InputtipsListener {
    final ChoiceSiteActivity activity;

    ChoiceSiteTipsListener(ChoiceSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only result code 0 is handled. Any other code leaves the previous suggestions and the
        // layout as they were.
        if (rCode == 0) {
            activity.historyItems.clear();
            for (int index = 0; index < list.size(); index++) {
                activity.historyItems.add(list.get(index).getName());
            }
            // The layout is only ever made visible here, never hidden, so an empty result keeps
            // its current visibility.
            if (activity.historyItems.size() > 0) {
                Logger.log("ChoiceSiteActivity", "change size " + activity.historyItems.size());
                activity.historyLayout.setVisibility(View.VISIBLE);
            }
            activity.historyAdapter.notifyDataSetChanged();
        }
    }
}
