package com.dranorex.fragment;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.GsonBean.UserListGsonBean;
import com.dranorex.bean.Response.ResponseUserList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class UserFollowCallback extends JsonResponseHandler {
    final UserFollowFragment outerItem;


    UserFollowCallback(UserFollowFragment userFollowFragment) {
        this.outerItem = userFollowFragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleUserList((ResponseUserList) response);
    }

    @Override
    public void onStart() {
        super.onStart();
        outerItem.showProgressDialog(R.string.loading);
    }

    public void handleUserList(ResponseUserList response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            UserListGsonBean gsonBean = response.getResult();
            List<UserInfoGsonBean> userInfoGsonBeen = gsonBean.getData();
            if (userInfoGsonBeen != null) {
                outerItem.items.clear();
                outerItem.items.addAll(userInfoGsonBeen);
                outerItem.adapter.notifyDataSetChanged();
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
        outerItem.dismissProgressDialog();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
