/*
 * Carries a sign-in through a social platform: the platform's uid and type, the profile taken from
 * that platform, and device facts. All of it is filled through setters and sent after the common
 * parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 第三方登录: type 1 QQ, 2 WeChat, 3 Weibo; sex 0 male, 1 female
 */
public class RequestOtherLogin extends CommonRequestPrm {
    private String uid;
    private int type;
    private String nickname;
    private String headurl;
    private int sex;
    private String version;
    private String jailbroken;
    private String model;
    private String resolution;

    /**
     * This is the only getter, so callers can branch on the platform after filling the request.
     * type stays 0, outside the 1 to 3 range, until setType runs.
     */
    public int getType() {
        return type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setJailbroken(String jailbroken) {
        this.jailbroken = jailbroken;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Every field is put whether or not its setter ran. Unset strings go as null, sex as 0 (which
     * reads as male) and type as 0.
     */
    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("uid", uid);
        params.put("type", type);
        params.put("nickname", nickname);
        params.put("headurl", headurl);
        params.put("sex", sex);
        params.put("version", version);
        params.put("jailbroken", jailbroken);
        params.put("model", model);
        params.put("resolution", resolution);
        return params;
    }
}
