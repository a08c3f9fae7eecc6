/*
 * Opens the user screen for the item's user info id when tapped, passing the adapter's context and
 * its current fromType.
 */
package com.dranorex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dranorex.bean.MapMarkItem;
import com.dranorex.util.IntentNavigator;

class MapUserClickListener implements OnClickListener{
	final MapInfoWindowAdapter owner;
	final MapMarkItem item;
	MapUserClickListener(MapInfoWindowAdapter owner, MapMarkItem item){
		this.owner = owner;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		IntentNavigator.openUserShow(owner.context,new Intent(),owner.fromType,item.getUserinfoid());
	}
}
