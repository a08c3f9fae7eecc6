/*
 * Binds great-user items into rows of the great_user_list_item layout with the view holder
 * pattern. The first call for a row inflates the layout and keeps its five child views in a
 * GreatUserViewHolder stored as the view's tag. Later calls with a recycled view read that holder
 * back and only rebind data.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.bean.GreatUserListItem;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ScreenUtils;

import java.util.List;

public class GreatUserAdapter extends BaseListAdapter<GreatUserListItem> {

	public GreatUserAdapter(Context context, List<GreatUserListItem> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GreatUserViewHolder holder;
		if (convertView == null) {
			holder = new GreatUserViewHolder();
			convertView = getInflater().inflate(R.layout.great_user_list_item,
					null);
			holder.avatar = (SimpleDraweeView) convertView
					.findViewById(R.id.avatar);
			holder.username = (TextView) convertView
					.findViewById(R.id.username);
			holder.description = (TextView) convertView
					.findViewById(R.id.content);
			holder.storyCount = (TextView) convertView
					.findViewById(R.id.storycount);
			holder.followerCount = (TextView) convertView
					.findViewById(R.id.followercount);
			convertView.setTag(holder);
		} else {
			holder = (GreatUserViewHolder) convertView.getTag();
		}
		// Rebinding runs on both paths, so every field of a recycled row is overwritten with this
		// position's item.
		GreatUserListItem user = getItems().get(position);
		DraweeUtils.setImageUrl(holder.avatar, user.getHeadurl());
		holder.username.setText(user.getUsername());
		holder.description.setText(user.getDescription());
		// Counts show as the localized label, a colon and the number, e.g. a story count of 12
		// gives the story_count string followed by ":12".
		holder.storyCount.setText(context.getString(R.string.story_count) + ":"
				+ user.getStorycount());
		holder.followerCount.setText(context.getString(R.string.follower)
				+ ":" + user.getFollowercount());

		// Called after binding, for every row, with the row's position.
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}
}
