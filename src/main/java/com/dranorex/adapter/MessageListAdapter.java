/*
 * Shows a message list with three row kinds chosen from each message's msgtype: plain text, user
 * message and image message. getItemViewType maps the type to 0, 1 or 2. getView inflates the
 * matching layout, builds its holder, stores a tag keyed by the layout id and fills the row from
 * the message. It then attaches a MessageClickListener and applies the row background for the
 * position.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.bean.GsonBean.MsgListItemGsonBean;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;

import java.util.List;

public class MessageListAdapter extends BaseListAdapter<MsgListItemGsonBean> {

	public MessageListAdapter(Context context, List<MsgListItemGsonBean> items) {
		super(context, items);
	}

	@Override
	public int getItemViewType(int position) {
		int msgType = getItems().get(position).getMsgtype();
		// Only 0, 1 and 2 pass through unchanged; any other msgtype, e.g. 5, falls back to 0 and
		// is drawn as a text message.
		return msgType == 0 ? 0 : (msgType == 2 ? 2 : (msgType == 1 ? 1 : 0));
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the range returned by getItemViewType, since the list keeps recycled views
		// per type index.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgListItemGsonBean message = getItems().get(position);
		// A fresh layout is inflated on every call whatever convertView holds, so each holder is
		// new and is filled once here.
		int type = getItemViewType(position);
		TextMessageViewHolder textMessageViewHolder = null;
		UserMessageViewHolder userMessageViewHolder = null;
		ImageMessageViewHolder imageMessageViewHolder = null;
		switch (type) {
		case 0:
			convertView = getInflater().inflate(R.layout.message_text_item,
					null);
			textMessageViewHolder = new TextMessageViewHolder(this);
			textMessageViewHolder.content = (TextView) convertView
					.findViewById(R.id.content);
			textMessageViewHolder.createDate = (TextView) convertView
					.findViewById(R.id.create_date);
			// Keyed tags need a resource id as key; the layout id gives each row kind its own
			// slot.
			convertView.setTag(R.layout.message_text_item,
					textMessageViewHolder);
			textMessageViewHolder.content.setText(message.getContent());
			textMessageViewHolder.createDate.setText(TimeFormatUtils
					.formatRelativeTime(message.getCreatedate()));
			// Each row kind gets its own listener bound to this message, so a tap refers to the
			// data just shown.
			convertView.setOnClickListener(new MessageClickListener(this,message));
			break;
		case 1:
			convertView = getInflater().inflate(R.layout.message_user_item,
					null);
			userMessageViewHolder = new UserMessageViewHolder(this);
			userMessageViewHolder.content = (TextView) convertView
					.findViewById(R.id.content);
			userMessageViewHolder.createDate = (TextView) convertView
					.findViewById(R.id.create_date);
			userMessageViewHolder.username = (TextView) convertView
					.findViewById(R.id.username);
			convertView.setTag(R.layout.message_user_item, convertView);
			userMessageViewHolder.username.setText(message.getUsername());
			userMessageViewHolder.content.setText(message.getContent());
			userMessageViewHolder.createDate.setText(TimeFormatUtils
					.formatRelativeTime(message.getCreatedate()));
			convertView.setOnClickListener(new MessageClickListener(this,message));
			break;
		case 2:
			convertView = getInflater().inflate(R.layout.message_image_item,
					null);
			imageMessageViewHolder = new ImageMessageViewHolder(this);
			imageMessageViewHolder.username = (TextView) convertView
					.findViewById(R.id.username);
			imageMessageViewHolder.createDate = (TextView) convertView
					.findViewById(R.id.create_date);
			imageMessageViewHolder.avatar = (SimpleDraweeView) convertView
					.findViewById(R.id.avatar);
			convertView.setTag(R.layout.message_image_item,
					imageMessageViewHolder);
			imageMessageViewHolder.username.setText(message.getUsername());
			imageMessageViewHolder.createDate.setText(TimeFormatUtils
					.formatRelativeTime(message.getCreatedate()));
			DraweeUtils.setImageUrl(imageMessageViewHolder.avatar,
					message.getImageurl());
			convertView.setOnClickListener(new MessageClickListener(this,message));
			break;
		}

		// Applied after the switch so all three row kinds get the same per-position background
		// call.
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}
}
