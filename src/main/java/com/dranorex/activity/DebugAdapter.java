/*
 * Feeds SettingDebugActivity's itemIds array into a list, one setting_item row per string resource
 * id. getView reuses recycled rows through a DebugViewHolder kept as the view's tag, and picks the
 * icon and title by matching the id against three setting strings. The same id serves as both the
 * item and the item id, and DebugItemClickListener reads it to choose the action for a row.
 */
package com.dranorex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranorex.R;

class DebugAdapter extends BaseAdapter {
    final SettingDebugActivity activity;

    DebugAdapter(SettingDebugActivity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows itemIds, so a new entry there adds a row, but its id also needs a
        // case in getView to set its icon and title.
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
        DebugViewHolder holder;
        // A row is inflated only when no recycled view is passed in, and the holder keeps the four
        // child lookups so later binds skip findViewById.
        if (convertView == null) {
            holder = new DebugViewHolder(this);
            // setting_item
            convertView = activity.getLayoutInflater().inflate(R.layout.setting_item, null);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.summaryView = (TextView) convertView.findViewById(R.id.summary);
            convertView.setTag(holder);
        } else {
            holder = (DebugViewHolder) convertView.getTag();
        }

        // Visibility is set again on every bind because a recycled row may come from any position;
        // each row here shows the check icon and hides the summary.
        holder.checkIcon.setVisibility(View.VISIBLE);
        holder.summaryView.setVisibility(View.GONE);

        switch (activity.itemIds[position]) {
            case R.string.setting_about: {
                holder.iconView.setImageResource(R.drawable.setting_about);
                holder.titleView.setText(R.string.setting_about);
                break;
            }
            case R.string.setting_clear: {
                holder.iconView.setImageResource(R.drawable.setting_clear);
                holder.titleView.setText(R.string.setting_clear);
                break;
            }
            case R.string.setting_feedback: {
                holder.iconView.setImageResource(R.drawable.setting_feedback);
                holder.titleView.setText(R.string.setting_feedback);
                break;
            }
        }

        return convertView;
    }
}
