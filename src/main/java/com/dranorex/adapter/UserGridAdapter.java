/*
 * Shows recommended users in check rows and lets the user toggle a selection on each. The
 * selection is stored on the GreatUser objects themselves, so whoever holds the same list reads it
 * back with isCheck. Rows are recycled through a UserViewHolder tag, and every bind attaches a new
 * click listener tied to that row's user and icon.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.GreatUser;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Recommended users to follow. Tapping a row checks or unchecks it; the checked users are sent
 * by the follow button.
 */
public class UserGridAdapter extends BaseListAdapter<GreatUser> {

	public UserGridAdapter(Context context, ArrayList<GreatUser> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder holder;
		if (convertView == null) {
			holder = new UserViewHolder();
			convertView = getInflater().inflate(R.layout.row_user_check_item, null);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.description = (TextView) convertView.findViewById(R.id.content);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			convertView.setTag(holder);
		} else {
			holder = (UserViewHolder) convertView.getTag();
		}
		GreatUser user = getItems().get(position);
		DraweeUtils.setImageUrl(holder.avatar, user.getHeadurl());
		holder.username.setText(user.getUsername());
		holder.description.setText(user.getDescription());
		// INVISIBLE rather than GONE keeps the row's layout the same whether it is checked or not.
		holder.checkIcon.setVisibility(user.isCheck() ? View.VISIBLE : View.INVISIBLE);
		// Replaced on every bind because a recycled row must toggle its new user, not the one it
		// showed before.
		convertView.setOnClickListener(new CheckClickListener(user, holder.checkIcon));
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}

	static class UserViewHolder {
		SimpleDraweeView avatar;
		TextView username;
		TextView description;
		ImageView checkIcon;
	}

	static class CheckClickListener implements View.OnClickListener {
		final GreatUser user;
		final ImageView checkIcon;

		CheckClickListener(GreatUser user, ImageView checkIcon) {
			this.user = user;
			this.checkIcon = checkIcon;
		}

		@Override
		public void onClick(View v) {
			// Flips the model first and then mirrors it on the icon, so a later rebind of this row
			// shows the same state.
			user.setCheck(!user.isCheck());
			checkIcon.setVisibility(user.isCheck() ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
