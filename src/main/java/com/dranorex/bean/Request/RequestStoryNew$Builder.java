package com.dranorex.bean.Request;

import java.io.File;

/**
 * Text fields default to "" and subjectid to -1. Unset text is sent empty, and an unset subjectid
 * is left out.
 */
public class RequestStoryNew$Builder {
    String longitude = "";
    String latitude = "";
    String placename = "";
    File audio = null;
    String audiolength = "";
    File img = null;
    String desc = "";
    String label = "";
    String title = "";
    //话题 id
    int subjectid = -1;

    /**
     * audio is the only constructor argument. It may still be null, or be replaced with setAudio.
     */
    public RequestStoryNew$Builder(File audio) {
        this.audio = audio;
    }

    public RequestStoryNew$Builder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public RequestStoryNew$Builder setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public RequestStoryNew$Builder setPlacename(String placename) {
        this.placename = placename;
        return this;
    }

    public RequestStoryNew$Builder setAudio(File audio) {
        this.audio = audio;
        return this;
    }

    public RequestStoryNew$Builder setAudiolength(String audiolength) {
        this.audiolength = audiolength;
        return this;
    }

    public RequestStoryNew$Builder setImg(File img) {
        this.img = img;
        return this;
    }

    public RequestStoryNew$Builder setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public RequestStoryNew$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public RequestStoryNew$Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public RequestStoryNew$Builder setSubjectId(int subjectId) {
        this.subjectid = subjectId;
        return this;
    }

    /**
     * Each call makes a new request from the current field values, so the builder can be reused.
     */
    public RequestStoryNew build() {
        return new RequestStoryNew(this);
    }
}
