/*
 * Callback that PlayManager uses to tell screens about playlist changes and current-entry changes.
 */
package com.dranorex.audio.player;

import java.util.List;

public interface PlaybackListener {
    // 和播放列表有关的更新
    void onPlaylistChanged(List<AudioEntry> entries, AudioEntry current);
    // 和当前歌曲有关的更新
    void onEntryChanged(AudioEntry entry);
}
