/*
 * Row-tap listener that the followed-places list installs, holding the fragment it was created
 * for.
 */
package com.dranorex.fragment;

import android.view.View;
import android.widget.AdapterView;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    final UserFollowPlaceListFragment outerFragment;

    PlaceItemClickListener(UserFollowPlaceListFragment fragment) {
        outerFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
