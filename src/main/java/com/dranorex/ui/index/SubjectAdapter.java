/*
 * Shows subject tags in a horizontal list backed by the page's shared list: each row shows the
 * name between # signs, takes its background from the color in args, and opens the subject on
 * click.
 */
package com.dranorex.ui.index;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorex.R;
import com.dranorex.bean.TopicItem;
import com.dranorex.util.Logger;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter {
    private static final String TAG = SubjectAdapter.class.getSimpleName();
    private List<TopicItem> subjects;

    public SubjectAdapter(List<TopicItem> items) {
        // Keeps the caller's list object itself, so IndexPage's clear and addAll followed by
        // notifyDataSetChanged updates what is shown.
        subjects = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SubjectViewHolder) holder, position);
    }

    public SubjectViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.index_content_subject_item, parent, false);
        return new SubjectViewHolder(this, view);
    }

    public void bindHolder(SubjectViewHolder holder, int position) {
        TopicItem item = subjects.get(position);
        String args = item.getArgs();
        int action = item.getAction();
        String name = item.getName();
        // With empty args or name, a recycled holder is cleared of the previous row's text, color
        // and listener.
        if (!TextUtils.isEmpty(args) && !TextUtils.isEmpty(name)) {
            // args: subject id, background color
            String[] parts = args.split(",");
            holder.nameView.setText("#" + name + "#");
            // Only a two-part args sets a color: "12,#FF8800" gives that orange background. With
            // any other part count the row keeps the background it had before.
            if (parts.length == 2) {
                try {
                    int color = Color.parseColor(parts[1]);
                    holder.nameView.setBackgroundColor(color);
                } catch (Exception e) {
                    Logger.error(TAG, "subject color " + e.toString());
                }
            }
            // The whole parts array goes to the listener, which reads only its first element as
            // the subject id.
            holder.nameView.setOnClickListener(new SubjectClickListener(this, holder, parts, name));
        } else {
            holder.nameView.setText("");
            holder.nameView.setBackgroundResource(R.color.colorPrimary);
            holder.nameView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
