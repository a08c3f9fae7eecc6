package com.dranorex.activity;

import com.dranorex.bean.GsonBean.UserMsgListGsonBean;
import com.dranorex.bean.GsonBean.UserMsgListItemGsonBean;
import com.dranorex.bean.Response.ResponseUserMsgList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class UserMsgListCallback extends JsonResponseHandler {
    final UserMsgListActivity activity;

    UserMsgListCallback(UserMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponseUserMsgList) object);
    }

    public void handleResponse(ResponseUserMsgList bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            UserMsgListGsonBean result = bean.getResult();
            List<UserMsgListItemGsonBean> infos = result.getData();
            // Clearing first makes the response replace the messages rather than append to them;
            // a null list leaves none.
            activity.messages.clear();
            if (infos != null) {
                activity.messages.addAll(infos);
            }
            // The adapter is notified even when the list ended up empty, so rows from the previous
            // reply disappear.
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the same type that onSuccess casts to; changing one means changing the other.
     */
    @Override
    protected Class<?> getRefectClass() {
        return ResponseUserMsgList.class;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
