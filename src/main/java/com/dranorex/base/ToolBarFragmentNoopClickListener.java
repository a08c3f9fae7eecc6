package com.dranorex.base;

import android.view.View;

class ToolBarFragmentNoopClickListener implements View.OnClickListener {

    final BaseToolBarFragment fragment;

    ToolBarFragmentNoopClickListener(BaseToolBarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing; wrapWithToolbar sets it as the toolbar back listener.
     */
    @Override
    public void onClick(View view) {

    }
}
