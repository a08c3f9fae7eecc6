/*
 * Holds one audio story's playback record: story id, play count, length, url, position (which the
 * service fills in milliseconds), play status, and a cancel flag that a running download polls. It
 * is Serializable so the controller can put copies into service Intents. init copies every field
 * except the cancel flag from another entry, and equals compares only story ids.
 */
package com.dranorex.audio.player;

import java.io.Serializable;

public class AudioEntry implements Serializable {

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Set by the handler when it gets code 2 and cleared when a download thread starts. The
     * download loop checks it before writing each buffer it reads.
     */
    private boolean cancel = false;

    protected int storyid;

    protected int playcount;

    protected String audiolength;

    protected String audiourl;

    protected int currentTime;

    /**
     * A new entry starts stopped.
     */
    protected PlayStatus status = PlayStatus.stop;


    public String toString() {
        return "Story id = " + storyid + " Play count = " + playcount + " Audio Length = " + audiolength +
                " Audio Url = " + audiourl + " CurrentTime = " + currentTime  + " Status = " + status;
    }

    public AudioEntry() {

    }


    public int getStoryid() {
        return storyid;
    }

    public void setStoryid(int storyid) {
        this.storyid = storyid;
    }

    public int getPlaycount() {
        return playcount;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public String getAudiolength() {
        return audiolength;
    }

    public void setAudiolength(String audiolength) {
        this.audiolength = audiolength;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public PlayStatus getStatus() {
        return status;
    }

    public void setStatus(PlayStatus status) {
        this.status = status;
    }

    /**
     * Two entries are equal when their story ids match, so play treats a command for the same
     * story as the same entry even if its url or time differ. Any other object falls back to
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof AudioEntry) {
            AudioEntry e = (AudioEntry) o;
            return e.getStoryid() == storyid;
        }

        return super.equals(o);
    }
    /**
     * Copies every field but cancel, which keeps the value this entry already had.
     */
    public void init(AudioEntry another) {
        storyid = another.storyid;
        playcount = another.playcount;
        audiolength = another.audiolength;
        audiourl = another.audiourl;
        currentTime = another.currentTime;
        status = another.status;
    }
}
