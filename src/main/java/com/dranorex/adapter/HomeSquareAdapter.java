/*
 * Feeds home-square items to a RecyclerView. onCreateViewHolder inflates home_square_item into a
 * HomeSquareViewHolder, and onBindViewHolder fills in the name, user, avatar, place, picture and
 * up to four label tags. It then attaches a click listener that carries the bound item.
 */
package com.dranorex.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView.Adapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.HomeSquareItem;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.UrlUtils;

import java.util.List;

public class HomeSquareAdapter extends Adapter<HomeSquareViewHolder> {
	private List<HomeSquareItem> items;

	public HomeSquareAdapter(List<HomeSquareItem> items) {
		this.items = items;
	}

	@Override
	public HomeSquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent
				.getContext());
		View v = layoutInflater.inflate(R.layout.home_square_item, parent,
				false);

		return new HomeSquareViewHolder(this,v);

	}

	@Override
	public void onBindViewHolder(HomeSquareViewHolder holder, int position) {
		HomeSquareItem item = items.get(position);
		holder.name.setText(item.getName());
		holder.username.setText(item.getUsername());
		// Avatar and picture paths both go through UrlUtils.toImageUrl, with the view's context,
		// before loading.
		DraweeUtils.setImageUrl(holder.avatar, UrlUtils.toImageUrl(holder.avatar.getContext(), item.getHeadurl()));
		holder.placeName.setText(item.getPlacename());
		String labels = item.getLabels();
		holder.picture.setImageURI(Uri.parse(UrlUtils.toImageUrl(holder.picture.getContext(), item.getImageurl())));
		// All tag views are hidden first because holders are recycled; without this, a row with
		// fewer labels would keep tags from an earlier item.
		for (int i = 0; i < holder.tagViews.length; i++) {
			holder.tagViews[i].setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(labels)) {
			// String.split drops trailing empty strings, so labels "," yields zero tags, while
			// "a,b" shows tags 0 and 1 and leaves 2 and 3 hidden.
			String tags[] = labels.split(",");
			if (tags.length > 0) {
				// only as many labels as there are tag views
				for (int i = 0; i < tags.length && i < holder.tagViews.length; i++) {
					holder.tagViews[i].setVisibility(View.VISIBLE);
					holder.tagViews[i].setText(tags[i]);
				}
			}
		}
		
		// A new listener is made on each bind so a click uses the item now shown in this holder.
		holder.root.setOnClickListener(new HomeSquareClickListener(this,holder,item));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

}
