/*
 * Shows user entries in a horizontal list backed by the page's shared list, binding each row's
 * image and name and attaching a click listener that opens the item's target.
 */
package com.dranorex.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorex.R;
import com.dranorex.bean.TopicItem;
import com.dranorex.util.DraweeUtils;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter {
    private static final String TAG = TopicAdapter.class.getSimpleName();

    private List<TopicItem> topics;

    public TopicAdapter(List<TopicItem> items) {
        // The caller's list object is kept, so IndexPage refreshes this adapter by changing that
        // list and calling notifyDataSetChanged.
        topics = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TopicViewHolder) holder, position);
    }

    public TopicViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.index_topic_item, parent, false);
        return new TopicViewHolder(this, view);
    }

    /**
     * A new listener is made on every bind, so a recycled row always acts for the item now shown.
     */
    public void bindHolder(TopicViewHolder holder, int position) {
        TopicItem item = topics.get(position);
        DraweeUtils.setImageUrl(holder.coverView, item.getImageurl());
        holder.titleView.setText(item.getName());
        // The listener goes on the content child view, not the row root. Taps outside that child
        // do nothing.
        holder.contentView.setOnClickListener(new TopicClickListener(this, item, holder));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

}
