/*
 * Shows the square feed as a two-column staggered grid inside a pull-to-refresh layout. onCreate
 * makes the items list and adapter, and setupViews attaches them and installs
 * SquareRefreshHandler. The automatic refresh then sends a request whose reply SquareDataCallback
 * writes into that same list before closing the header. loadData adds nothing.
 */
package com.dranorex.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorex.R;
import com.dranorex.adapter.HomeSquareAdapter;
import com.dranorex.base.BaseFragment;
import com.dranorex.bean.GsonBean.HomeSquareItem;
import com.dranorex.bean.Response.ResponseHomeSquare;
import com.dranorex.http.JsonResponseHandler;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场页面
 */
public class HomeSquareFragment extends BaseFragment {
    private static final String TAG = HomeSquareFragment.class.getSimpleName();
    private RecyclerView recyclerView;

    PtrClassicFrameLayout refreshLayout;

    HomeSquareAdapter adapter;
    List<HomeSquareItem> items;

    /**
     * Read by SquareRefreshHandler each time a refresh begins.
     */
    JsonResponseHandler<ResponseHomeSquare> dataCallback = new SquareDataCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        adapter = new HomeSquareAdapter(items);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_square_list, null);
    }

    @Override
    protected void setupViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.home_square_recyclerview);
        // Two spans laid out vertically: items fill two columns that scroll up and down, each
        // column keeping its own height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.home_square_refresh_layout);
        refreshLayout.setPtrHandler(new SquareRefreshHandler(this));
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Loads the feed at once rather than waiting for a user pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void loadData() {
    }

}
