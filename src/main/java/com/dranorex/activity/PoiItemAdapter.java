/*
 * Builds each POI list row from the item's title and snippet, showing the marker icon only on the
 * row whose item equals the activity's selected POI. Rows are recycled through a PoiViewHolder
 * kept in each view's tag.
 */
package com.dranorex.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dranorex.R;
import com.dranorex.adapter.BaseListAdapter;
import com.dranorex.util.Logger;

import java.util.List;

class PoiItemAdapter extends BaseListAdapter<PoiItem> {
	private final ChoiceSiteActivity activity;

	public PoiItemAdapter(ChoiceSiteActivity activity, Context context, List<PoiItem> items) {
		super(context, items);
		this.activity = activity;
	}

	@Override public View getView(int position, View view, ViewGroup parent) {
		PoiViewHolder holder;
		PoiItem item = getItems().get(position);

		// A row is inflated only when no view is passed in to reuse; a recycled row brings its
		// holder in its tag.
		if (view==null) {
			holder = new PoiViewHolder(this);

			view = getInflater().inflate(R.layout.list_item_poi, null);
			holder.nameText = (TextView) view.findViewById(R.id.nameText);
			holder.titleText = (TextView) view.findViewById(R.id.titleText);
			holder.iconView = (ImageView) view.findViewById(R.id.icon);
			view.setTag(holder);
		} else {
			holder = (PoiViewHolder) view.getTag();
		}
		Logger.debug("ChoiceSiteActivity", item.getCityName());
		holder.nameText.setText(item.getSnippet());
		holder.titleText.setText(item.getTitle());

		// equals is called on the item, so a null selectedPoi hides every icon.
		if (item.equals(activity.selectedPoi)) {
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setVisibility(View.GONE);
		}
		return view;
	}
}
