/*
 * Feeds the horizontal story grid by turning each TopicItem into an AudioTrackItem kept in the
 * adapter's own list, then binding each row's cover, texts and a play control whose look and click
 * action follow the track's playback status. Only setTracks, not the constructor, hands the list
 * to the shared PlayManager. A playlist change reported through PlaybackListener redraws every
 * row, while per-entry changes are left to other listeners.
 */
package com.dranorex.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dranorex.R;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.bean.TopicItem;
import com.dranorex.util.DraweeUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter implements PlaybackListener {

    private static final String TAG = AudioAdapter.class.getSimpleName();
    /**
     * Built from the TopicItems and owned here, so later changes to a caller's list don't show
     * until setTracks runs.
     */
    private List<AudioTrackItem> tracks;

    public AudioAdapter(List<TopicItem> items) {
        tracks = new ArrayList<>();
        for (TopicItem item : items) {
            tracks.add(new AudioTrackItem(item));
        }
    }

    public List<AudioTrackItem> getTracks() {
        return tracks;
    }

    /**
     * An empty list is ignored and the old tracks stay, both here and in PlayManager. Callers
     * still need notifyDataSetChanged afterwards, as IndexPage does.
     */
    public void setTracks(List<TopicItem> items) {
        if (items.size() > 0) {
            tracks.clear();
            for (TopicItem item : items) {
                tracks.add(new AudioTrackItem(item));
            }
            PlayManager.getInstance().setEntries(tracks);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AudioViewHolder) holder, position);
    }

    public AudioViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.index_story_list_item, parent, false);
        return new AudioViewHolder(this, view);
    }

    public void bindHolder(AudioViewHolder holder, int position) {
        if (tracks.size() > 0) {
            AudioTrackItem item = tracks.get(position);
            bindTrack(holder, item);
        }
    }

    private void bindTrack(AudioViewHolder holder, AudioTrackItem item) {
        // The title is the track id with a fixed suffix appended; an id left null by
        // AudioTrackItem prints as null.
        holder.titleView.setText(item.getId() + "人收听");
        holder.nameView.setText(item.getName());
        DraweeUtils.setImageUrl(holder.coverView, item.getImageUrl());
        // A ratio of 2.0 makes the cover twice as wide as it is tall.
        holder.coverView.setAspectRatio(2.0f);
        bindPlayButton(holder.playButton, holder.progressBar, item);
        holder.coverView.setOnClickListener(new AudioStoryClickListener(this, holder, item));
    }

    /**
     * Each bind sets both visibility and listener, so a recycled row never keeps another track's
     * control. Example: a playing track shows the pause image with AudioPauseClickListener, and a
     * downloading one hides the button and shows the progress bar. A status matching no case
     * leaves the views as they were.
     */
    public void bindPlayButton(ImageView button, ProgressBar progressBar, AudioTrackItem item) {
        switch (item.getStatus()) {
            case stop:
                button.setVisibility(View.VISIBLE);
                button.setImageResource(R.drawable.audio_block_play_btn_normal);
                button.setOnClickListener(new AudioPlayClickListener(this, button, item));
                progressBar.setVisibility(View.GONE);
                break;
            case playing:
                button.setVisibility(View.VISIBLE);
                button.setImageResource(R.drawable.audio_block_pause_btn_normal);
                button.setOnClickListener(new AudioPauseClickListener(this, button, item));
                progressBar.setVisibility(View.GONE);
                break;
            case downloading:
                button.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                button.setOnClickListener(new EmptyClickListener(this));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onEntryChanged(AudioEntry entry) {
    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> entries, AudioEntry playingEntry) {
        notifyDataSetChanged();
    }
}
