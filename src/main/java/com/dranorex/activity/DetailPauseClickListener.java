/*
 * Click handler that pauses the detail screen's current audio through the PlayController obtained
 * from the activity's context.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;

class DetailPauseClickListener implements View.OnClickListener {

    final DetailActivity activity;

    DetailPauseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // currentAudio is assigned in DetailResponseCallback.showDetail once a detail loads.
        PlayController.getInstance(activity.context).pause(activity.currentAudio);
    }
}
