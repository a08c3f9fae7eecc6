/*
 * Lists the places the current user follows. onCreate sends the request with PlaceListCallback.
 * createView builds the items list and FollowPlaceAdapter that the callback fills, setupViews
 * attaches the adapter, and loadData installs PlaceItemClickListener.
 */
package com.dranorex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.FollowPlaceAdapter;
import com.dranorex.base.BaseFragment;
import com.dranorex.bean.GsonBean.FollowPlaceListGsonBean;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponseFollowPlaceList;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的地方
 */
public class UserFollowPlaceListFragment extends BaseFragment {
    private ListView listView;
    List<FollowPlaceListGsonBean.DataEntity> items;
    FollowPlaceAdapter adapter;
    private JsonResponseHandler<ResponseFollowPlaceList> dataCallback = new PlaceListCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent before createView creates items and adapter; PlaceListCallback writes to both, so
        // its reply must be handled after createView has run.
        ApiRequests.getFollowedPlaces(context, new CommonRequestPrm(), dataCallback);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Made anew with each view, so a recreated view starts with an empty list and a new
        // adapter.
        items = new ArrayList<>();
        adapter = new FollowPlaceAdapter(context, items);
        return inflater.inflate(R.layout.layout_follow_list, null);
    }

    @Override
    protected void setupViews(View view) {
        listView = (ListView) view.findViewById(R.id.follow_listview);
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        listView.setOnItemClickListener(new PlaceItemClickListener(this));
    }
}
