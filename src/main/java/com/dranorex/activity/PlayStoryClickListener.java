/*
 * Plays the story attached to the activity's current subject detail through the shared
 * PlayController. Both the detail and its story are checked for null, so a tap before the detail
 * has loaded does nothing.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;

class PlayStoryClickListener implements View.OnClickListener {
    final SubjectDetailActivity activity;

    PlayStoryClickListener(SubjectDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(this.activity.subjectDetail != null){
            StoryListItemGsonBean story = this.activity.subjectDetail.getStoryinfo();
            if(story != null) {
                PlayController.getInstance(this.activity.context).play(story);
            }
        }
    }
}
