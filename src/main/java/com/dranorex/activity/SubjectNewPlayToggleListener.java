package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;

/**
 * Calls play with detailBean on the shared PlayController, like SubjectNewPlayClickListener.
 */
class SubjectNewPlayToggleListener implements View.OnClickListener {
    final SubjectNewActivity activity;

    SubjectNewPlayToggleListener(SubjectNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlayController.getInstance(activity.context).play(activity.detailBean);
    }
}
