/*
 * Switches the place screen to the newest tab. The divider and label colours are the exact swap of
 * those set by HotTabClickListener, so tapping either tab fully undoes the other's look.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;

class NewestTabClickListener implements View.OnClickListener{
    final PlaceShowActivity activity;

    NewestTabClickListener(PlaceShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.topDivider.setBackgroundColor(this.activity.context.getResources().getColor(R.color.text_color2));
        this.activity.bottomDivider.setBackgroundColor(this.activity.context.getResources().getColor(R.color.white));
        this.activity.newestTab.setTextColor(this.activity.context.getResources().getColor(R.color.white));
        this.activity.hotTab.setTextColor(this.activity.context.getResources().getColor(R.color.text_color));
        // newestStories holds the newest list filled by PlaceShowCallback.
        this.activity.replaceStories(this.activity.newestStories);
    }
}
