/*
 * Binds story beans to rows using the view-holder pattern. The first getView for a row inflates it
 * and stores its child views in a StoryViewHolder tag; later calls for a recycled row reuse that
 * holder and only rebind data. The item list comes from BaseListAdapter, and text formatting is
 * handed to TimeFormatUtils and ScreenUtils.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Story rows: cover, description, author, date, length and play count. Clicks are the list's.
 */
public class StoryListAdapter extends BaseListAdapter<StoryListItemGsonBean> {

	public StoryListAdapter(Context context, List<StoryListItemGsonBean> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoryViewHolder holder;
		// A null convertView means there is no recycled row to reuse, so the children are looked
		// up once here; in the other branch the tag set below already holds them.
		if (convertView == null) {
			holder = new StoryViewHolder();
			// Inflated without a parent, so the layout root's own layout_ attributes are not
			// applied.
			convertView = getInflater().inflate(R.layout.row_story_list_item, null);
			holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.cover_image);
			holder.description = (TextView) convertView.findViewById(R.id.description);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.createDate = (TextView) convertView.findViewById(R.id.create_date);
			holder.duration = (TextView) convertView.findViewById(R.id.duration);
			holder.playCount = (TextView) convertView.findViewById(R.id.play_count);
			convertView.setTag(holder);
		} else {
			holder = (StoryViewHolder) convertView.getTag();
		}
		// position must be a valid index into the list; a list changed without a notify can throw
		// here.
		StoryListItemGsonBean story = getItems().get(position);
		DraweeUtils.setImageUrl(holder.cover, story.getImageurl());
		holder.description.setText(story.getDescription());
		holder.username.setText(story.getUsername());
		holder.createDate.setText(TimeFormatUtils.formatRelativeTime(story.getCreatedate()));
		holder.duration.setText(TimeFormatUtils.formatCountdown(story.getAudiolength(), 0));
		holder.playCount.setText(ScreenUtils.formatCount(story.getPlaycount()));
		// This runs on every bind because the background depends on position, and a recycled row
		// still carries its previous position's background.
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}

	/**
	 * Static, so a holder keeps no reference to the adapter.
	 */
	static class StoryViewHolder {
		SimpleDraweeView cover;
		TextView description;
		TextView username;
		TextView createDate;
		TextView duration;
		TextView playCount;
	}
}
