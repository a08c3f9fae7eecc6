/*
 * Resume button of the story detail screen.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;

/**
 * On click, calls replay on activity.currentAudio through the shared PlayController.
 */
class DetailResumeClickListener implements View.OnClickListener {

    final DetailActivity activity;

    DetailResumeClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // currentAudio is read at click time, so the replay uses whatever audio the activity holds
        // when the button is pressed.
        PlayController.getInstance(activity.context).replay(activity.currentAudio);
    }
}
