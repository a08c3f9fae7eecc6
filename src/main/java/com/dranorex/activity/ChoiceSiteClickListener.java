/*
 * On click, opens ChoiceSiteActivity from the main fragment, using the fragment's context and its
 * own startActivity, with no result expected.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

class ChoiceSiteClickListener implements View.OnClickListener{
    final MainFragment fragment;
    ChoiceSiteClickListener(MainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, ChoiceSiteActivity.class));
    }
}
