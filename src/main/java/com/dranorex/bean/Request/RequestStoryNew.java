/*
 * Publishes a new story. A Builder collects location, place name, audio, image, text fields and an
 * optional subject id, and build passes it to the constructor, which copies each value once.
 * toRequestParams then sends the text fields, attaches the audio and image files only when they
 * exist on disk, and sends subjectid only when it was set. String fields left unset on the Builder
 * go out as empty strings.
 */
package com.dranorex.bean.Request;

import android.text.TextUtils;

import com.dranorex.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class RequestStoryNew extends CommonRequestPrm {
    private String longitude;
    private String latitude;
    private String placename;
    private File audio;
    private String audiolength;
    private File img;
    private String desc;
    private String title;
    private String label;
    private int subjectid;

    public RequestStoryNew(Builder builder) {
        longitude = builder.longitude;
        latitude = builder.latitude;
        placename = builder.placename;
        audio = builder.audio;
        audiolength = builder.audiolength;
        img = builder.img;
        desc = builder.desc;
        title = builder.title;
        // A null or empty label becomes "", so label is never null when sent.
        label = TextUtils.isEmpty(builder.label) ? "" : builder.label;
        subjectid = builder.subjectid;

    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("placename", placename);
        params.put("audiolength", audiolength);
        params.put("title", title);

        // Audio is attached only if it is non-null and on disk; if put still throws
        // FileNotFoundException, the trace is printed and the request goes out without audio.
        if (audio != null && audio.exists()) {
            try {
                params.put("audio", audio);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (img != null && img.exists()) {
            try {
                params.put("img", img);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        params.put("desc", desc);
        params.put("label", label);

        // -1 is the Builder default for no subject, so subjectid stays out unless setSubjectId got
        // another value; for example, 12 sends subjectid=12.
        if (subjectid != -1) {
            params.put("subjectid", subjectid);
        }

        return params;
    }

    /**
     * Every field has a default; the audio file is given at creation and can be replaced with
     * setAudio, and each setter returns the Builder for chaining.
     */
    public static class Builder {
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

        public Builder(File audio) {
            this.audio = audio;
        }

        public Builder setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setPlacename(String placename) {
            this.placename = placename;
            return this;
        }

        public Builder setAudio(File audio) {
            this.audio = audio;
            return this;
        }

        public Builder setAudiolength(String audiolength) {
            this.audiolength = audiolength;
            return this;
        }

        public Builder setImg(File img) {
            this.img = img;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setSubjectId(int subjectId) {
            this.subjectid = subjectId;
            return this;
        }

        public RequestStoryNew build() {
            return new RequestStoryNew(this);
        }
    }
}
