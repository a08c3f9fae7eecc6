/*
 * Lists the places the user follows, one row per FollowPlaceListGsonBean.DataEntity. Rows are
 * reused through a PlaceViewHolder kept in the row tag. Each bind sets the name and description
 * directly, labels the two counts with localized titles, and lets ScreenUtils style the background
 * by position.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.FollowPlaceListGsonBean;
import com.dranorex.util.ScreenUtils;

import java.util.List;

/**
 * Followed places in the row_place row: name, description, story and follower counts.
 */
public class FollowPlaceAdapter extends BaseListAdapter<FollowPlaceListGsonBean.DataEntity> {

	public FollowPlaceAdapter(Context context, List<FollowPlaceListGsonBean.DataEntity> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaceViewHolder holder;
		// A new row is inflated and its views are looked up only when no recycled view is passed
		// in.
		if (convertView == null) {
			holder = new PlaceViewHolder();
			convertView = getInflater().inflate(R.layout.row_place, null);
			holder.placeName = (TextView) convertView.findViewById(R.id.place_name);
			holder.description = (TextView) convertView.findViewById(R.id.description);
			holder.storyCount = (TextView) convertView.findViewById(R.id.story_count);
			holder.followerCount = (TextView) convertView.findViewById(R.id.follower_count);
			convertView.setTag(holder);
		} else {
			holder = (PlaceViewHolder) convertView.getTag();
		}
		FollowPlaceListGsonBean.DataEntity place = getItems().get(position);
		holder.placeName.setText(place.getPlacename());
		holder.description.setText(place.getDescription());
		// For example, a story count of 12 shows as the story_title string, a colon and 12, with
		// no space.
		holder.storyCount.setText(context.getString(R.string.story_title) + ":" + place.getStorycount());
		holder.followerCount.setText(context.getString(R.string.follower) + ":" + place.getFollowercount());
		// Runs on every bind, including recycled rows, so a reused row gets the background for its
		// new position.
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}

	/**
	 * Child views of one place row, stored as the row's tag.
	 */
	static class PlaceViewHolder {
		TextView placeName;
		TextView description;
		TextView storyCount;
		TextView followerCount;
	}
}
