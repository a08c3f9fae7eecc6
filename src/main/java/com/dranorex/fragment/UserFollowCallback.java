package com.dranorex.fragment;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.GsonBean.UserListGsonBean;
import com.dranorex.bean.Response.ResponseUserList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class UserFollowCallback extends JsonResponseHandler {
    final UserFollowFragment fragment;


    UserFollowCallback(UserFollowFragment userFollowFragment) {
        this.fragment = userFollowFragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleUserList((ResponseUserList) response);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.showProgressDialog(R.string.loading);
    }

    public void handleUserList(ResponseUserList response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            UserListGsonBean gsonBean = response.getResult();
            List<UserInfoGsonBean> userInfoGsonBeen = gsonBean.getData();
            if (userInfoGsonBeen != null) {
                fragment.items.clear();
                fragment.items.addAll(userInfoGsonBeen);
                fragment.adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseUserList.class;
    }


    @Override
    public void onFinish() {
        super.onFinish();
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
