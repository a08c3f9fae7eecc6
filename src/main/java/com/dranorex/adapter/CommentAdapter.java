/*
 * Binds each DetailCommentGsonBean to a recycled comment row, filling in the avatar, the relative
 * time, the user name, the trimmed content and a floor label. The floor label counts down from a
 * total set through setCommentCount. Each row keeps a DetailViewHolder in its view tag, so later
 * binds skip the findViewById lookups, and ScreenUtils.setRowBackground picks the row background
 * from its position.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.bean.GsonBean.DetailCommentGsonBean;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<DetailCommentGsonBean> {
	/**
	 * Starts at zero, so the floor label stays blank until setCommentCount supplies a positive
	 * total.
	 */
	private int commentCount;

	public CommentAdapter(Context c, List<DetailCommentGsonBean> data) {
		super(c, data);
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder holder = null;
		if (convertView == null) {
			holder = new DetailViewHolder();
			convertView = getInflater().inflate(R.layout.row_story_detail_comment_item, null);
			holder.userName = (TextView) convertView.findViewById(R.id.item_text_user_name);
			holder.createdAt = (TextView) convertView.findViewById(R.id.item_text_comment_date);
			holder.content = (TextView) convertView.findViewById(R.id.item_text_comment_content);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.item_avatar_comment_user);
			holder.floor = (TextView) convertView.findViewById(R.id.item_text_num);
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}
		DetailCommentGsonBean comment = getItems().get(position);
		DraweeUtils.setImageUrl(holder.avatar, comment.getHeadurl());
		// A new listener is built on every bind, so a recycled row refers to its current position
		// and not to the one it was inflated for.
		holder.avatar.setOnClickListener(new CommentReplyClickListener(this, position));
		holder.createdAt.setText(TimeFormatUtils.formatRelativeTime(comment.getCreatedate()));
		// The first row gets the highest number: with commentCount 10, position 0 shows "10楼" and
		// position 9 shows "1楼"; a count of zero or less shows an empty label.
		holder.floor.setText(commentCount>0?(commentCount - position) + "楼":"");
		holder.userName.setText(comment.getUsername());
		holder.content.setText(comment.getContent().trim());
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}
}
