/*
 * Stops playback of one map marker item through the shared PlayController instance. It keeps the
 * adapter only to reach its context, so the click always acts on the item it was built with.
 */
package com.dranorex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.MapMarkItem;

/**
 * Bound while the item is playing. A click stops that item through PlayController.
 */
class MapPauseClickListener implements OnClickListener{
	final MapInfoWindowAdapter owner;
	final MapMarkItem item;
	MapPauseClickListener(MapInfoWindowAdapter owner, MapMarkItem item){
		this.owner = owner;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		PlayController.getInstance(owner.context).stop(item);
	}
}
