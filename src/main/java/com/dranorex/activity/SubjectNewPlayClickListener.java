package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;

/**
 * Starts playback of the activity's current detailBean through the shared PlayController.
 */
class SubjectNewPlayClickListener implements View.OnClickListener {
    final SubjectNewActivity activity;

    SubjectNewPlayClickListener(SubjectNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlayController.getInstance(activity.context).play(activity.detailBean);
    }
}
