/*
 * Opens the target of a tapped banner page by passing the item's action code and its raw args
 * string, unparsed, to IndexAction with a fresh Intent and the banner's context.
 */
package com.dranorex.ui.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranorex.bean.IndexAction;
import com.dranorex.bean.TopicItem;

class BannerItemClickListener implements View.OnClickListener
{
    final IndexPage page;
    final TopicItem item;

    BannerItemClickListener(IndexPage page, TopicItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String args = item.getArgs();
        int action = item.getAction();
        Context context = page.banner.getContext();
        IndexAction.indexStartActivityByAction(context, new Intent(), action, args);
    }
}
