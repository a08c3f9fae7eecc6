package com.dranorex.audio;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Pauses the player while a call rings or is active. Nothing here resumes it when the call ends.
 */
class CallStateListener extends PhoneStateListener {

    final PlayService service;

    CallStateListener(PlayService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state != TelephonyManager.CALL_STATE_IDLE && service.mediaPlayer != null) {
            // Through pausePlayback, so the state leaves 1 and the polling loop does not restart
            // playback during the call.
            service.pausePlayback();
        }
    }
}
