/*
 * Does nothing on click; it replaces a downloading row's play or pause handler.
 */
package com.dranorex.ui.index;

import android.view.View;

class EmptyClickListener implements View.OnClickListener
{
    final AudioAdapter adapter;

    EmptyClickListener(AudioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
