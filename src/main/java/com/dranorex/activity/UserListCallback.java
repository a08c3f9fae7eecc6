package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.Response.ResponseUserList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class UserListCallback extends JsonResponseHandler {
    final UserListActivity activity;

    UserListCallback(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponseUserList) object);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog(R.string.loading);
    }

    public void handleResponse(ResponseUserList bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            List<UserInfoGsonBean> users = bean.getResult().getData();
            // A null list, or any status other than 1, keeps the users already shown.
            if(users != null){
                activity.users.clear();
                activity.users.addAll(users);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseUserList.class;
    }

    /**
     * The dialog opened in onStart is closed here rather than in handleResponse, so closing it
     * does not depend on the reply's status.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissProgressDialog();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
