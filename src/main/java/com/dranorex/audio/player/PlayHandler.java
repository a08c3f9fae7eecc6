/*
 * Turns the status codes that PlayService and DownloadThread send into PlayManager notifications,
 * on the looper of the thread that built it. Codes 0 and 1 refresh listeners with the playlist and
 * the current entry. Code 2 also sets the current entry's cancel flag so a running download stops.
 * Code 3 first announces the entry in msg.obj when there is one, and code 4 sends only the current
 * entry.
 */
package com.dranorex.audio.player;

import android.os.Handler;
import android.os.Message;

class PlayHandler extends Handler {
    final PlayService service;

    PlayHandler(PlayService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);


        switch (msg.what) {
            case 0:
                PlayManager.getInstance().notifyAllListeners();
                break;

            case 1:
                PlayManager.getInstance().notifyAllListeners();
                break;

            case 2:
                PlayManager.getInstance().getCurrent().setCancel(true);
                PlayManager.getInstance().notifyAllListeners();
                break;

            case 3:
                // DownloadThread sends 3 as an empty message, so obj is null then and only the
                // general notification follows.
                AudioEntry entry = (AudioEntry) msg.obj;
                if (entry != null)
                    PlayManager.getInstance().notifyEntryChanged(entry);
                PlayManager.getInstance().notifyAllListeners();
                break;

            case 4:
                PlayManager.getInstance().notifyCurrent();
                break;
        }
    }
}
