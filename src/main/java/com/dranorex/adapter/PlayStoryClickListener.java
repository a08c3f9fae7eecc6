/*
 * Bound to the play button while a story is stopped. A tap asks the PlayController instance
 * obtained with the adapter's context to play that story's bean.
 */
package com.dranorex.adapter;

import android.view.View;

import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;

class PlayStoryClickListener implements View.OnClickListener {
    final PlaceStoryAdapter adapter;
    final PlaceShowStoryGsonBean bean;

    PlayStoryClickListener(PlaceStoryAdapter adapter, PlaceShowStoryGsonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PlayController.getInstance(adapter.context).play(bean);
    }
}
