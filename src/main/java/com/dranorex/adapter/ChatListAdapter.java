/*
 * Builds the rows of a chat conversation from UserChatListItemGsonBean items. Each row is inflated
 * once, and its child views are kept in a ChatViewHolder tag for reuse. A message counts as the
 * logged-in user's when its user id equals the id read from preferences at construction. Such a
 * message shows the right avatar and right-aligned text; any other message shows the left avatar
 * and left-aligned text.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserChatListItemGsonBean;
import com.dranorex.bean.User;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.TimeFormatUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Chat messages, oldest first: the other user's on the left, the logged-in user's on the right.
 */
public class ChatListAdapter extends BaseListAdapter<UserChatListItemGsonBean> {
	/**
	 * Read once in the constructor. If the stored id changes later, rows still compare against
	 * this value.
	 */
	private final int myId;

	public ChatListAdapter(Context context, List<UserChatListItemGsonBean> items) {
		super(context, items);
		myId = ParseUtils.parseInt(User.getUserinfoidPref(context));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder;
		// A new row is inflated only when no recycled view is passed in.
		if (convertView == null) {
			holder = new ChatViewHolder();
			convertView = getInflater().inflate(R.layout.row_chat_item, null);
			holder.leftAvatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar_left);
			holder.rightAvatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar_right);
			holder.body = (LinearLayout) convertView.findViewById(R.id.chat_body);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.createDate = (TextView) convertView.findViewById(R.id.create_date);
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}
		UserChatListItemGsonBean item = getItems().get(position);
		// For example, with myId 42 a message with userinfoid 42 goes on the right and any other
		// id goes on the left.
		boolean mine = item.getUserinfoid() == myId;
		SimpleDraweeView avatar = mine ? holder.rightAvatar : holder.leftAvatar;
		// Both avatars are set on every bind because a recycled row may carry the other side's
		// visibility. INVISIBLE keeps the hidden avatar's space.
		avatar.setVisibility(View.VISIBLE);
		(mine ? holder.leftAvatar : holder.rightAvatar).setVisibility(View.INVISIBLE);
		DraweeUtils.setImageUrl(avatar, item.getHeadurl());
		holder.body.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
		holder.content.setText(item.getMsg());
		// The creation date is shown as relative time by TimeFormatUtils.
		holder.createDate.setText(TimeFormatUtils.formatRelativeTime(item.getCreatedate()));
		return convertView;
	}

	/**
	 * Child views of one chat row, stored as the row's tag.
	 */
	static class ChatViewHolder {
		SimpleDraweeView leftAvatar;
		SimpleDraweeView rightAvatar;
		LinearLayout body;
		TextView content;
		TextView createDate;
	}
}
