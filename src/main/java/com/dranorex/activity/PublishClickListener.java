/*
 * Opens PublishActivity for the shown place once PlaceShowCallback has set poi. It reuses the
 * activity's own launch Intent with the PoiItem added as "myPOIitem", so the extras it was started
 * with are carried along. Taps do nothing before the place loads.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class PublishClickListener implements View.OnClickListener{
    final PlaceShowActivity activity;
    PublishClickListener(PlaceShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.poi != null) {
            Intent intent = this.activity.getIntent();
            intent.putExtra("myPOIitem", this.activity.poi);
            intent.setClass(this.activity.context, PublishActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
