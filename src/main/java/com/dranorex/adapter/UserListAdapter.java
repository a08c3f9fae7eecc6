/*
 * Binds user info beans to recycled great_user_list_item rows, keeping child views in a
 * GreatUserViewHolder tag. Each count is shown as a localized label, a colon and the number, built
 * by plain string concatenation.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Followed users or followers, in the great_user_list_item row: avatar, nickname, status and
 * counts.
 */
public class UserListAdapter extends BaseListAdapter<UserInfoGsonBean> {

	public UserListAdapter(Context context, List<UserInfoGsonBean> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GreatUserViewHolder holder;
		if (convertView == null) {
			holder = new GreatUserViewHolder();
			convertView = getInflater().inflate(R.layout.great_user_list_item, null);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			// The content view shows the user's status.
			holder.description = (TextView) convertView.findViewById(R.id.content);
			// The storycount view is filled below with the friend count under the following label.
			holder.storyCount = (TextView) convertView.findViewById(R.id.storycount);
			holder.followerCount = (TextView) convertView.findViewById(R.id.followercount);
			convertView.setTag(holder);
		} else {
			holder = (GreatUserViewHolder) convertView.getTag();
		}
		UserInfoGsonBean user = getItems().get(position);
		DraweeUtils.setImageUrl(holder.avatar, user.getHeadurl());
		holder.username.setText(user.getNickname());
		holder.description.setText(user.getStatus());
		// With a count of 12, the text is the following label followed by ":12". There is no space
		// after the colon and no number formatting.
		holder.storyCount.setText(context.getString(R.string.following) + ":" + user.getFriendcount());
		holder.followerCount.setText(context.getString(R.string.follower) + ":" + user.getFollowercount());
		// Runs on every bind because a recycled row otherwise keeps the background set for its
		// previous position.
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}
}
