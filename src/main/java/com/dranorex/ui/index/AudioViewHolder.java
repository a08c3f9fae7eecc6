/*
 * Holds the five child views of one story row, looked up once when the row is inflated so
 * AudioAdapter and the cover click listener can reach them directly through package-private
 * fields.
 */
package com.dranorex.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;

public class AudioViewHolder extends RecyclerView.ViewHolder {
    final AudioAdapter adapter;
    TextView titleView;
    SimpleDraweeView coverView;
    TextView nameView;
    ImageView playButton;
    ProgressBar progressBar;

    public AudioViewHolder(AudioAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each lookup is cast to the widget type the adapter uses; a layout with a different
        // widget under one of these ids fails here with a ClassCastException.
        titleView = (TextView) itemView.findViewById(R.id.index_story_list_title);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.index_story_list_cover);
        nameView = (TextView) itemView.findViewById(R.id.index_story_list_name);
        playButton = (ImageView) itemView.findViewById(R.id.index_story_list_play);
        progressBar = (ProgressBar) itemView.findViewById(R.id.index_story_list_progress);
    }
}
