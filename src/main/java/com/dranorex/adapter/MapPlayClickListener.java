/*
 * Starts playback of the marker's item through the shared PlayController instance obtained with
 * the adapter's context.
 */
package com.dranorex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.MapMarkItem;

class MapPlayClickListener implements OnClickListener{
	final MapInfoWindowAdapter owner;
	final MapMarkItem item;
	MapPlayClickListener(MapInfoWindowAdapter owner, MapMarkItem item){
		this.owner = owner;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		PlayController.getInstance(owner.context).play(item);
	}
}
