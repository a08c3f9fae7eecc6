/*
 * Plays a fixed story bean through the shared PlayController when tapped; the bean is captured
 * when the listener is built, so a later reload of the detail does not change it.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;

class PlayStoryListener implements View.OnClickListener {
    final SubjectDetailActivity activity;
    final StoryListItemGsonBean bean;

    PlayStoryListener(SubjectDetailActivity activity, StoryListItemGsonBean bean){
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PlayController.getInstance(this.activity.context).play(bean);
    }
}
