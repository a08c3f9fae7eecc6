package com.dranorex.audio.player;

/**
 * 播放状态
 * <p>
 * Serves both as an entry's state and as the command name in Intents. The service acts only on
 * pause, stop, seek, playing and replay.
 */
public enum PlayStatus {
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
