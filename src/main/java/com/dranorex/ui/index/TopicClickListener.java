/*
 * Opens a tapped user entry through IndexAction with its action code and raw args, using the
 * content view's context; an item whose args are null or empty ignores the tap.
 */
package com.dranorex.ui.index;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.IndexAction;
import com.dranorex.bean.TopicItem;

class TopicClickListener implements View.OnClickListener
{
    final TopicAdapter adapter;
    final TopicItem item;
    final TopicViewHolder holder;

    TopicClickListener(TopicAdapter adapter, TopicItem item, TopicViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(item.getArgs()) == false) {
            // The content view is the view this listener is set on.
            Context context = holder.contentView.getContext();
            Intent intent = new Intent();
            IndexAction.indexStartActivityByAction(context, intent, item.getAction(), item.getArgs());
        }
    }
}
