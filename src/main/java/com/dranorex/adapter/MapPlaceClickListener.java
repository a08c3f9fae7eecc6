/*
 * Opens the place screen for the item's place id when tapped, taking the adapter's context and its
 * fromType at click time.
 */
package com.dranorex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dranorex.bean.MapMarkItem;
import com.dranorex.util.IntentNavigator;

class MapPlaceClickListener implements OnClickListener{
	final MapInfoWindowAdapter owner;
	final MapMarkItem item;
	MapPlaceClickListener(MapInfoWindowAdapter owner, MapMarkItem item){
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		IntentNavigator.openPlaceShow(owner.context,new Intent(), owner.fromType, item.getPlaceid());
	}
}
