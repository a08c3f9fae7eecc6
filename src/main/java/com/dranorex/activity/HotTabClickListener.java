/*
 * Switches the place screen to the hottest tab. The two dividers and the two tab labels are
 * recoloured so the hot tab looks selected. NewestTabClickListener sets exactly the swapped
 * colours, so each tab fully undoes the other's look.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;

class HotTabClickListener implements View.OnClickListener{
    final PlaceShowActivity activity;
    HotTabClickListener(PlaceShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.bottomDivider.setBackgroundColor(this.activity.context.getResources().getColor(R.color.text_color2));
        this.activity.topDivider.setBackgroundColor(this.activity.context.getResources().getColor(R.color.white));
        this.activity.hotTab.setTextColor(this.activity.context.getResources().getColor(R.color.white));
        this.activity.newestTab.setTextColor(this.activity.context.getResources().getColor(R.color.text_color));
        // hottestStories holds the hottest list filled by PlaceShowCallback.
        this.activity.replaceStories(this.activity.hottestStories);
    }
}
