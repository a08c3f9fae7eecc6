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

    /**
     * Copies every builder field. A null or empty label becomes "", so a label is always sent.
     */
    public RequestStoryNew(RequestStoryNew$Builder builder) {
        longitude = builder.longitude;
        latitude = builder.latitude;
        placename = builder.placename;
        audio = builder.audio;
        audiolength = builder.audiolength;
        img = builder.img;
        desc = builder.desc;
        title = builder.title;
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

        // The audio file is attached only if it is set and exists. A FileNotFoundException is
        // printed, and the request still goes out without the file.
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

        // -1, the builder default, means no topic, and subjectid is then not sent.
        if (subjectid != -1) {
            params.put("subjectid", subjectid);
        }

        return params;
    }
}
