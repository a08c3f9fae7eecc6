/*
 * Opens the story behind a tapped cover by passing the track's action code and its numeric story
 * id, turned into a string, to IndexAction with a fresh Intent and the cover's context.
 */
package com.dranorex.ui.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranorex.bean.IndexAction;

class AudioStoryClickListener implements View.OnClickListener
{
    final AudioAdapter adapter;
    final AudioViewHolder holder;
    final AudioTrackItem track;

    AudioStoryClickListener(AudioAdapter adapter, AudioViewHolder holder, AudioTrackItem track) {
        this.adapter = adapter;
        this.holder = holder;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        Context context = holder.coverView.getContext();
        Intent intent = new Intent();

        IndexAction.indexStartActivityByAction(context, intent, track.getAction(), track.getStoryid() + "");
    }
}
