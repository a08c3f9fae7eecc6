/*
 * Stop button of the new-subject screen.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;

/**
 * Stops playback of detailBean through the shared PlayController.
 */
class SubjectNewStopClickListener implements View.OnClickListener {
    final SubjectNewActivity activity;

    SubjectNewStopClickListener(SubjectNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // detailBean is read at click time, so this stops whichever story the activity holds at
        // that moment.
        PlayController.getInstance(activity.context).stop(activity.detailBean);
    }
}
