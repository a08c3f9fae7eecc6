/*
 * Process-wide holder of playback state shared by the service, the download thread and listeners:
 * one current entry, the playlist, and the registered listeners. current is never reassigned after
 * construction, only overwritten through init and setters, so anyone holding getCurrent sees every
 * change. Notifications call listeners synchronously on the caller's thread.
 */
package com.dranorex.audio.player;

import java.util.ArrayList;
import java.util.List;

public class PlayManager {
    private static PlayManager instance;

    public static PlayManager getInstance() {
        if (instance == null) {
            instance = new PlayManager();
        }
        return instance;
    }

    /**
     * 当前实体
     */
    private AudioEntry current;

    /**
     * 实体列表
     */
    private List<AudioEntry> entries;

    /**
     * 监听器列表
     */
    private List<PlaybackListener> listeners;

    public AudioEntry getCurrent() {
        return current;
    }

    public PlayManager() {
        entries = new ArrayList<>();
        listeners = new ArrayList<>();
        // Starts as an empty stopped entry with story id 0, which the service's stop treats as
        // nothing to stop.
        current = new AudioEntry();
    }

    /**
     * 更新实体列表内容
     * @param entries 实体列表
     */
    public void setEntries(List<? extends AudioEntry> entries) {
        // A null list leaves the playlist unchanged; otherwise the playlist is replaced by the
        // given entries.
        if (entries != null) {
            if (this.entries.size() > 0) {
                this.entries.clear();
            }
            this.entries.addAll(entries);
        }
    }

    public void addEntry(AudioEntry e) {
        entries.add(e);
    }

    /**
     * 添加监听器
     * @param listener 监听器
     */
    public void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    /**
     * 移除监听器
     * @param listener 监听器
     */
    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    /**
     * 把播放列表内容告知所有注册的监听器
     */
    public void notifyPlaylist() {
        if (listeners.size() > 0) {
            for (PlaybackListener listener : listeners) {
                listener.onPlaylistChanged(entries, current);
            }
        }
    }

    public void notifyAllListeners() {
        // The playlist goes first, then the current entry.
        notifyPlaylist();
        notifyCurrent();
    }

    /**
     * 仅通知所有的播放界面，此时播放列表未发生变化
     */
    public void notifyCurrent() {
        if (listeners.size() > 0) {
            for (PlaybackListener listener : listeners) {
                listener.onEntryChanged(current);
            }
        }
    }


    /**
     * 把指定实体的变化告知所有注册的监听器
     * @param entry 发生变化的实体
     */
    public void notifyEntryChanged(AudioEntry entry) {
        // Both loops use the given entry rather than current: first onEntryChanged, then
        // onPlaylistChanged with that entry as the current one.
        if (listeners.size() > 0) {
            for (PlaybackListener listener : listeners) {
                listener.onEntryChanged(entry);
            }
        }

        if (listeners.size() > 0) {
            for (PlaybackListener listener : listeners) {
                listener.onPlaylistChanged(entries, entry);
            }
        }
    }

}
