/*
 * Click handler that starts the detail screen's current audio through the PlayController obtained
 * from the activity's context.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;

class DetailPlayClickListener implements View.OnClickListener {

    final DetailActivity activity;

    DetailPlayClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This passes the same currentAudio that the pause listener uses, so play and pause act on
        // one story.
        PlayController.getInstance(activity.context).play(activity.currentAudio);
    }
}
