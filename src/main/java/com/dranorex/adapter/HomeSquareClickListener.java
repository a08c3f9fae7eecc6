/*
 * Handles a tap on a home-square row. The item's action string goes through
 * ParseUtils.parseAction, and the result, together with the item's args, its story id and a fresh
 * Intent, is handed to IndexAction.indexStartActivityByAction using the row view's context.
 */
package com.dranorex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dranorex.bean.GsonBean.HomeSquareItem;
import com.dranorex.bean.IndexAction;
import com.dranorex.util.ParseUtils;

class HomeSquareClickListener implements OnClickListener{
	final HomeSquareAdapter adapter;
	final HomeSquareViewHolder holder;
	final HomeSquareItem item;
	HomeSquareClickListener(HomeSquareAdapter adapter, HomeSquareViewHolder holder, HomeSquareItem item){
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		IndexAction.indexStartActivityByAction(holder.root.getContext(),
				new Intent(),
				ParseUtils.parseAction(item.getAction()),
				item.getArgs(),
				item.getStoryid());
	}
}
