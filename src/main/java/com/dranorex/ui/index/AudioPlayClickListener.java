/*
 * Click handler for a stopped row's play image: it asks the PlayController, obtained with the
 * button's context, to play this row's track.
 */
package com.dranorex.ui.index;

import android.view.View;
import android.widget.ImageView;

import com.dranorex.audio.player.PlayController;

class AudioPlayClickListener implements View.OnClickListener
{
    final AudioAdapter adapter;
    final ImageView button;
    final AudioTrackItem track;

    AudioPlayClickListener(AudioAdapter adapter, ImageView button, AudioTrackItem track) {
        this.adapter = adapter;
        this.button = button;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        PlayController.getInstance(button.getContext()).play(track);
    }
}
