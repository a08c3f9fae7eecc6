/*
 * Installed on the play button while a story is downloading, so a tap in that state does nothing.
 */
package com.dranorex.adapter;

import android.view.View;

class DownloadingClickListener implements View.OnClickListener {
    final PlaceStoryAdapter adapter;

    DownloadingClickListener(PlaceStoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // do Nothing
    }
}
