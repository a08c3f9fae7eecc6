/*
 * Back-button listener that finishes the fragment's whole host activity, read from the activity
 * field set in onCreate.
 */
package com.dranorex.base;

import android.view.View;

class ToolBarFragmentBackClickListener implements View.OnClickListener {

    final BaseToolBarFragment fragment;

    ToolBarFragmentBackClickListener(BaseToolBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.activity.finish();
    }
}
