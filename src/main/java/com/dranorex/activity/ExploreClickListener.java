/*
 * On click, opens ExploreActivity through the main fragment and its context, with no result
 * expected.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class ExploreClickListener implements View.OnClickListener{
    final MainFragment fragment;
    ExploreClickListener(MainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, ExploreActivity.class));
    }
}
