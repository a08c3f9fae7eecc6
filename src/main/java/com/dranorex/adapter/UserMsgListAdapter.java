/*
 * Binds conversation summaries to recycled row_user_msg_item rows. The first bind of a row
 * inflates it and stores a MsgViewHolder as its tag. Later binds reuse that holder and only reset
 * the avatar, sender name, message text and relative time.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserMsgListItemGsonBean;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Conversations: the other user's avatar and name, the last message and its time.
 */
public class UserMsgListAdapter extends BaseListAdapter<UserMsgListItemGsonBean> {

	public UserMsgListAdapter(Context context, List<UserMsgListItemGsonBean> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgViewHolder holder;
		if (convertView == null) {
			holder = new MsgViewHolder();
			convertView = getInflater().inflate(R.layout.row_user_msg_item, null);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.createDate = (TextView) convertView.findViewById(R.id.create_date);
			convertView.setTag(holder);
		} else {
			holder = (MsgViewHolder) convertView.getTag();
		}
		UserMsgListItemGsonBean item = getItems().get(position);
		DraweeUtils.setImageUrl(holder.avatar, item.getHeadurl());
		// The name comes from the item's sendername field.
		holder.username.setText(item.getSendername());
		holder.content.setText(item.getMsg());
		// createdate is text and goes through the same relative formatting that the story rows
		// use.
		holder.createDate.setText(TimeFormatUtils.formatRelativeTime(item.getCreatedate()));
		// Runs on every bind because the background depends on position and rows are recycled.
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}

	static class MsgViewHolder {
		SimpleDraweeView avatar;
		TextView username;
		TextView content;
		TextView createDate;
	}
}
