/*
 * Opens a search result list for a story label when its tag view is tapped. The label is passed
 * both as it is and with a trailing comma; for example, "park" and "park,".
 */
package com.dranorex.adapter;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;

class TagClickListener implements View.OnClickListener {
    final PlaceStoryAdapter adapter;
    final String tag;

    TagClickListener(PlaceStoryAdapter adapter, String tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openSearchResultList(adapter.context, new Intent(), tag, tag+",");
    }
}
