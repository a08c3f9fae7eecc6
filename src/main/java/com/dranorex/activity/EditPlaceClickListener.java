/*
 * Opens CommonEditActivity for the shown place's description, passing a title, a type of 2 and the
 * placeId. It is started for a result with request code 1, so the reply comes back to the place
 * activity. PlaceShowCallback attaches this listener only for the place's owner.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.R;

class EditPlaceClickListener implements View.OnClickListener{
    final PlaceShowCallback parent;

    EditPlaceClickListener(PlaceShowCallback parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.parent.activity.context, CommonEditActivity.class);
        intent.putExtra("title", this.parent.activity.context.getString(R.string.place_description));
        intent.putExtra("type", 2);
        intent.putExtra("id", this.parent.activity.placeId);
        this.parent.activity.startActivityForResult(intent, 1);
    }
}
