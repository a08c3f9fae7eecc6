package com.dranorex.activity;

import com.dranorex.bean.GsonBean.MsgListGsonBean;
import com.dranorex.bean.GsonBean.MsgListItemGsonBean;
import com.dranorex.bean.Response.ResponseMsgList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class SysMessageListCallback extends JsonResponseHandler {
    final SysMessageListActivity activity;

    SysMessageListCallback(SysMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponseMsgList) object);
    }

    public void handleResponse(ResponseMsgList bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            MsgListGsonBean result = bean.getResult();
            List<MsgListItemGsonBean> infos = result.getData();
            // Clearing before adding makes each reply replace the shown messages instead of
            // appending, so after a status-1 reply the list holds exactly that reply's data.
            activity.messages.clear();
            activity.messages.addAll(infos);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseMsgList.class;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
