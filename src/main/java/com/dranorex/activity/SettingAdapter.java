/*
 * Backs SettingActivity's list with one row per string id in itemIds, inflating setting_item and
 * keeping its child views in a SettingViewHolder set as the row's tag. Each id is matched to an
 * icon and a title. The ids matched (about_us, clear_cache, feedback) differ from the title
 * strings shown (setting_about, setting_clear, setting_feedback), so a row's identity and its
 * visible text come from separate resources.
 */
package com.dranorex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranorex.R;

class SettingAdapter extends BaseAdapter {
    final SettingActivity activity;

    SettingAdapter(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows itemIds, and each id needs a case in getView to get its icon and
        // title.
        return activity.itemIds.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.itemIds[position];
    }

    @Override
    public long getItemId(int position) {
        // The string resource id itself is the row id.
        return activity.itemIds[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingViewHolder holder;
        // A row is inflated only when no recycled view is passed in, and the holder keeps the
        // lookups for later binds.
        if (convertView == null) {
            holder = new SettingViewHolder(this);
            // setting_item
            convertView = activity.getLayoutInflater().inflate(R.layout.setting_item, null);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.summaryView = (TextView) convertView.findViewById(R.id.summary);
            convertView.setTag(holder);
        } else {
            holder = (SettingViewHolder) convertView.getTag();
        }

        // Visibility is set again on every bind because a recycled row may come from any position.
        holder.checkIcon.setVisibility(View.VISIBLE);
        holder.summaryView.setVisibility(View.GONE);

        // Matching uses the itemIds value, not the title shown, so changing a title resource does
        // not change which case a row takes.
        switch (activity.itemIds[position]) {
            case R.string.about_us: {
                holder.iconView.setImageResource(R.drawable.setting_about);
                holder.titleView.setText(R.string.setting_about);
                break;
            }
            case R.string.clear_cache: {
                holder.iconView.setImageResource(R.drawable.setting_clear);
                holder.titleView.setText(R.string.setting_clear);
                break;
            }
            case R.string.feedback: {
                holder.iconView.setImageResource(R.drawable.setting_feedback);
                holder.titleView.setText(R.string.setting_feedback);
                break;
            }
        }

        return convertView;
    }
}
