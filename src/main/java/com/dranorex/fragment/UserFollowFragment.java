/*
 * Lists the users the current user follows. onCreate sends the user-list request for MY_FOLLOW
 * with UserFollowCallback. createView makes the items list and adapter, setupViews attaches the
 * adapter to the list view, and loadData installs UserFollowItemClickListener for row taps.
 */
package com.dranorex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.UserListAdapter;
import com.dranorex.base.BaseFragment;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.Request.RequestUserList;
import com.dranorex.bean.Response.ResponseUserList;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的用户列表
 */
public class UserFollowFragment extends BaseFragment {
    private ListView listView;
    UserListAdapter adapter;
    List<UserInfoGsonBean> items;
    private JsonResponseHandler<ResponseUserList> dataCallback = new UserFollowCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent from onCreate, before createView has made items and adapter.
        ApiRequests.getUserList(context, new RequestUserList(RequestUserList.MY_FOLLOW), dataCallback);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // A fresh list and adapter are made on each createView, so a recreated view starts empty.
        items = new ArrayList<>();
        adapter = new UserListAdapter(context, items);
        return inflater.inflate(R.layout.layout_follow_list, null);
    }

    @Override
    protected void setupViews(View view) {
        listView = (ListView) view.findViewById(R.id.follow_listview);
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        listView.setOnItemClickListener(new UserFollowItemClickListener(this));
    }
}
