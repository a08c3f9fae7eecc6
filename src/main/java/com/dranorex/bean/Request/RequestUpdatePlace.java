/*
 * Updates a place with either text content or an image, chosen by the constructor used and tagged
 * by type. The text constructor leaves img null, and the file constructor leaves content at its ""
 * default.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class RequestUpdatePlace extends CommonRequestPrm {
    /**
     * TYPE_STATUS is 1 and TYPE_IMG is 2; the constructors do not check that type matches the
     * argument given.
     */
    public static final int TYPE_STATUS = 1;
    public static final int TYPE_IMG = 2;
    /**
     * 地点id
     */
    private int placeid;

    private int type;

    private File img;

    private String content = "";

    public RequestUpdatePlace(int type, int placeid, String content) {
        this.type = type;
        this.content = content;
        this.placeid = placeid;
    }

    public RequestUpdatePlace(int type, int placeid, File img) {
        this.type = type;
        this.placeid = placeid;
        this.img = img;
    }

    public int getPlaceid() {
        return placeid;
    }

    public void setPlaceid(int placeid) {
        this.placeid = placeid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public File getImg() {
        return img;
    }

    public void setImg(File img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("placeid", placeid);
        params.put("type", type);
        try {
            // Only null is checked here; a file that cannot be opened prints a stack trace and img
            // is left out.
            if (img != null)
                params.put("img", img);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("content", content);
        return params;
    }
}
