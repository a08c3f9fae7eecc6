/*
 * Play button of the story detail screen, bound to one story when DetailResponseCallback creates
 * it.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.GsonBean.DetailGsonBean;

/**
 * 类说明：播放故事点击事件
 */
class PlayDetailStoryClickListener implements View.OnClickListener {
    final DetailResponseCallback callback;
    /**
     * Fixed at construction, so a click always plays this story.
     */
    final DetailGsonBean story;

    PlayDetailStoryClickListener(DetailResponseCallback callback, DetailGsonBean story) {
        this.callback = callback;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        // Playback goes through the shared PlayController, obtained with the activity's context.
        PlayController.getInstance(callback.activity.context).play(story);
        // The pause icon is set as soon as play is requested, without waiting for playback to
        // start.
        callback.activity.playButton.setImageResource(R.drawable.icon_detail_pause);
    }
}
