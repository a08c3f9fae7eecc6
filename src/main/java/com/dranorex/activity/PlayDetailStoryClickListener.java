package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.GsonBean.DetailGsonBean;

/**
 * 类说明：播放故事点击事件
 */
class PlayDetailStoryClickListener implements View.OnClickListener {
    final DetailResponseCallback holder;
    final DetailGsonBean story;

    PlayDetailStoryClickListener(DetailResponseCallback holder, DetailGsonBean story) {
        this.holder = holder;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        PlayController.getInstance(holder.activity.context).play(story);
        // The pause icon is set as soon as play is requested, without waiting for playback to
        // start.
        holder.activity.playButton.setImageResource(R.drawable.icon_detail_pause);
    }
}
