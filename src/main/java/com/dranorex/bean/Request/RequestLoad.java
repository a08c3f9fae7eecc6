/*
 * Collects device and account facts for the startup call through setters, then sends all thirteen
 * of them after the common parameters. The setters may run in any order and more than once; only
 * the last value of each reaches toRequestParams.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

/**
 * 启动请求: device facts plus the saved account (phone and password hash, or social uid and uidtype)
 */
public class RequestLoad extends CommonRequestPrm {
    /**
     * Fields left unset are still put: strings as null and uidtype as 0. Every key is therefore
     * handed to RequestParams on each call, whichever way the user signed in.
     */
    private String apptoken;
    private String version;
    private String net;
    private String imei;
    private String model;
    private String os;
    private String resolution;
    private String jailbroken;
    private String appuserid;
    private String username;
    private String uid;
    private int uidtype;
    private String userpwd;

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setJailbroken(String jailbroken) {
        this.jailbroken = jailbroken;
    }

    public void setAppuserid(String appuserid) {
        this.appuserid = appuserid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUidtype(int uidtype) {
        this.uidtype = uidtype;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    @Override
    public RequestParams toRequestParams() {
        // Reads the fields when it is called, so every setter must run before this. The common
        // parameters go in first and the account and device keys follow in declaration order.
        RequestParams params = super.toRequestParams();
        params.put("apptoken", apptoken);
        params.put("version", version);
        params.put("net", net);
        params.put("imei", imei);
        params.put("model", model);
        params.put("os", os);
        params.put("resolution", resolution);
        params.put("jailbroken", jailbroken);
        params.put("appuserid", appuserid);
        params.put("username", username);
        params.put("uid", uid);
        params.put("uidtype", uidtype);
        params.put("userpwd", userpwd);
        return params;
    }
}
