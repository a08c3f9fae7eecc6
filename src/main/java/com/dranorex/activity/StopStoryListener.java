/*
 * Stop button for one story row on the subject detail screen. Each listener is bound to the story
 * it was built with.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;

class StopStoryListener implements View.OnClickListener {
    final SubjectDetailActivity activity;
    /**
     * The story to stop. It is fixed at construction, so a click stops this story, not whatever is
     * selected later.
     */
    final StoryListItemGsonBean bean;

    StopStoryListener(SubjectDetailActivity activity, StoryListItemGsonBean bean){
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Calls stop for the bound story through the shared PlayController instance.
        PlayController.getInstance(this.activity.context).stop(bean);
    }
}
