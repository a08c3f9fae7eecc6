/*
 * Tag chip on the story detail screen that opens the search result list for the tag text held in
 * content.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.util.IntentNavigator;
import com.dranorex.util.KeyboardUtil;

class TagSearchClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final String content;

    TagSearchClickListener(DetailActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the search screen opens.
        KeyboardUtil.hideKeyboard(activity.context);
        // The query is content, and the second argument is content with a trailing comma, e.g.
        // "park" becomes "park,".
        IntentNavigator.openSearchResultList(activity.context, new Intent(), content, content + ",");
    }
}
