package com.dranorex.audio.player;

/**
 * 播放状态
 */
public enum PlayStatus {
    /**
     * Serves both as an entry's state and as the command name in Intents. The service acts only on
     * pause, stop, seek, playing and replay.
     */
    downloading,
    playing,
    stop,
    pause,
    replay,
    seek,
    next,
    prev,
    net_error,
}
