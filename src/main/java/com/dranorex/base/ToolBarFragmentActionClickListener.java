/*
 * Routes clicks on a BaseToolBarFragment's toolbar action button to that fragment's onActionClick;
 * the view argument is ignored.
 */
package com.dranorex.base;

import android.view.View;

class ToolBarFragmentActionClickListener implements View.OnClickListener {

    final BaseToolBarFragment fragment;

    ToolBarFragmentActionClickListener(BaseToolBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onActionClick();
    }
}
