/*
 * When PublishActivity holds a poiItem, a click starts ChoiceSiteActivity for a result under
 * REQUEST_CHOOSE_SITE, with that item and a fresh Intent. With no poiItem, the tap is ignored.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class PublishSiteClickListener implements View.OnClickListener{
    final PublishActivity activity;

    PublishSiteClickListener(PublishActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (this.activity.poiItem != null) {
            ChoiceSiteActivity.startForResult(this.activity.activity, this.activity.poiItem, new Intent(), PublishActivity.REQUEST_CHOOSE_SITE);
        }
    }
}
