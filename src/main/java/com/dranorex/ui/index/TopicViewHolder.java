/*
 * Holds one user row's title, image and clickable content view, looked up once at inflation;
 * TopicAdapter binds them and TopicClickListener reads the content view's context.
 */
package com.dranorex.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;

public class TopicViewHolder extends RecyclerView.ViewHolder {
    final TopicAdapter adapter;
    /**
     * The index_topic_item_content child, not the row root; null if that id is missing.
     */
    View contentView;

    TextView titleView;
    SimpleDraweeView coverView;

    public TopicViewHolder(TopicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The title and image lookups are cast, so a layout with other widget types under these
        // ids fails here with a ClassCastException.
        titleView = (TextView) itemView.findViewById(R.id.index_topic_item_title);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.index_topic_item_image);
        this.contentView = itemView.findViewById(R.id.index_topic_item_content);
    }
}
