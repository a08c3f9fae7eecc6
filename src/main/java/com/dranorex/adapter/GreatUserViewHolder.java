/*
 * Caches the avatar and four text views of one great-user row so getView skips repeated view
 * lookups.
 */
package com.dranorex.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class GreatUserViewHolder {
	public SimpleDraweeView avatar;
	public TextView username;
	public TextView description;
	public TextView storyCount;
	public TextView followerCount;
}
