package com.dranorex.activity;

import com.dranorex.bean.GsonBean.UserChatListGsonBean;
import com.dranorex.bean.GsonBean.UserChatListItemGsonBean;
import com.dranorex.bean.Response.ResponseUseChatList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class UserChatListCallback extends JsonResponseHandler {
    final UserMsgActivity activity;

    UserChatListCallback(UserMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponseUseChatList) object);
    }

    public void handleResponse(ResponseUseChatList bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            UserChatListGsonBean result = bean.getResult();
            List<UserChatListItemGsonBean> list = result.getData();
            // A null data list leaves the previous conversation on screen rather than clearing it.
            if(list != null){
                activity.chatItems.clear();
                activity.chatItems.addAll(list);
                activity.chatAdapter.notifyDataSetChanged();
                // Selecting count minus one shows the newest row; with 3 rows the selection is 2.
                // With no items the call is skipped, because the index would be -1.
                if(activity.chatItems.size() > 0)
                    activity.listView.setSelection(activity.listView.getCount() - 1);
            }
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseUseChatList.class;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
