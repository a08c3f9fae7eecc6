/*
 * Adds a target user id and an add-or-cancel type to the common parameters; type starts at
 * TYPE_ADD and changes only through setType.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

public class RequestBlackList extends CommonRequestPrm {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_CANCEL = 1;

    private int touserinfoid;
    /**
     * Sends 0 unless setType is called; setType(TYPE_CANCEL) makes it send 1.
     */
    private int type = TYPE_ADD;

    public RequestBlackList(int touserinfoid) {
        this.touserinfoid = touserinfoid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTouserinfoid() {
        return touserinfoid;
    }

    public void setTouserinfoid(int touserinfoid) {
        this.touserinfoid = touserinfoid;
    }

    @Override
    public RequestParams toRequestParams() {
        RequestParams params = super.toRequestParams();
        params.put("touserinfoid", touserinfoid);
        params.put("type", type);
        return params;
    }
}
