/*
 * Updates the user profile with nickname, sex, label and an optional head image file, after the
 * common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;

public class RequestUpdate extends CommonRequestPrm implements Serializable {
    /**
     * sex is sent as given; these constants give 0 and 1, but nothing limits it to them.
     */
    public static final int SEX_MAN = 0;
    public static final int SEX_WOMAN = 1;
    private String nickname;
    private int sex;
    private String label;
    private File headimg;

    public RequestUpdate(String nickname, int sex, String label, File headimg) {
        this.nickname = nickname;
        this.sex = sex;
        this.label = label;
        this.headimg = headimg;
    }


    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("label", label);
        try {
            // The image is attached only if it is non-null and on disk; if opening it throws, the
            // exception is dropped and the update goes out without headimg.
            if (headimg != null && headimg.exists()) {
                params.put("headimg", headimg);
            }
        } catch (FileNotFoundException e) {
        }
        return params;
    }
}
