/*
 * Holds the views of one home-square row, looked up once when the holder is built so binding needs
 * no findViewById calls.
 */
package com.dranorex.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;

public class HomeSquareViewHolder extends ViewHolder{
	final HomeSquareAdapter adapter;
	TextView name;
	TextView username;
	TextView placeName;
	/**
	 * Fixed at four slots, filled from tag1 to tag4; this length caps how many labels the adapter
	 * shows per row.
	 */
	TextView tagViews[] = new TextView[4];
	SimpleDraweeView picture;
	SimpleDraweeView avatar;
	View root;
	public HomeSquareViewHolder(HomeSquareAdapter adapter, View rootView) {
		super(rootView);
		this.adapter = adapter;
		placeName = (TextView) rootView.findViewById(R.id.place_name);
		name = (TextView) rootView.findViewById(R.id.name);
		username = (TextView) rootView.findViewById(R.id.username);
		avatar = (SimpleDraweeView) rootView.findViewById(R.id.avatar);
		tagViews[0] = (TextView) rootView.findViewById(R.id.tag1);
		tagViews[1] = (TextView) rootView.findViewById(R.id.tag2);
		tagViews[2] = (TextView) rootView.findViewById(R.id.tag3);
		tagViews[3] = (TextView) rootView.findViewById(R.id.tag4);
		picture = (SimpleDraweeView) rootView.findViewById(R.id.picture);
		// root is the whole row, used as the click target and as the source of a Context.
		root = rootView;
	}
}
