/*
 * Runs on the service's Timer thread once a second. While the player is playing, it stores the
 * position in milliseconds in the current entry and posts it as code 4, which updates listeners
 * with the current entry only.
 */
package com.dranorex.audio.player;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final PlayService service;

    ProgressTimerTask(PlayService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
            PlayManager.getInstance().getCurrent().setCurrentTime(service.mediaPlayer.getCurrentPosition());
            service.handler.removeMessages(4);
            service.postStatus(PlayManager.getInstance().getCurrent(), 4);
        }
    }
}
