/*
 * Shows either the great user list or the new user list in a pull-to-refresh ListView, chosen by
 * the user type extra. initViews finds the list, adds a loading footer and starts an automatic
 * refresh through GreatUserRefreshHandler. loadUsers sends the matching request, and both kinds of
 * reply go to userCallback. onCreate sets the title from the type and binds GreatUserAdapter to
 * users.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.GreatUserAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GreatUserListItem;
import com.dranorex.bean.Request.RequestGrateUserAndNewUser;
import com.dranorex.bean.Response.ResponseGreatUser;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GrateUserListActivity extends BaseFragmentActivity {

    ListView listView;
    PtrClassicFrameLayout refreshLayout;

    GreatUserAdapter adapter;
    List<GreatUserListItem> users;

    private int userType;

    String logTag = "GrateUserListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing, which selects the new user list.
        userType = getIntent().getIntExtra("extar_int_user_type", 0);

        users = new ArrayList<GreatUserListItem>(); // 定义集合
        // 加载布局文件
        setContentView(R.layout.activity_greatuser_list);

        // Only 1 gives the great user title; any other value gives the new user title.
        if (userType == 1) {
            toolbar.setTitleText(context.getString(R.string.title_great_user_list));
        } else {
            toolbar.setTitleText(context.getString(R.string.title_new_user_list));
        }

        // 设置适配器
        adapter = new GreatUserAdapter(context, users);
        // toolbar and listView are dereferenced right after setContentView, so both must be set by
        // then.
        listView.setAdapter(adapter);

    }

    @Override
    protected void onContentSet() {

    }

    final void loadUsers() {
        // Same API call either way; only the request differs, and 1 is the only value that asks
        // for great users.
        if (1 == userType) {
            ApiRequests.getGreatUser(context, RequestGrateUserAndNewUser.getGreatUser(), userCallback);
        } else {
            ApiRequests.getGreatUser(context, RequestGrateUserAndNewUser.getNewUser(), userCallback);
        }
    }

    @Override
    protected void initViews() {
        // 获取控件
        listView = (ListView) findViewById(R.id.lv);

        // Older ListView versions require footers to be added before setAdapter, which onCreate
        // calls.
        addFooter();

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_grid_view_frame);

        // 设置刷新监听器
        refreshLayout.setPtrHandler(new GreatUserRefreshHandler(this));

        refreshLayout.setLastUpdateTimeRelateObject(this);

        // Starts a refresh as soon as the views exist, going through the handler set above.
        refreshLayout.autoRefresh();
    }

    private void addFooter() {
        listView.addFooterView(getLayoutInflater().inflate(R.layout.item_loading, null));
    }

    @Override
    protected void initData() {

        listView.setOnItemClickListener(new GreatUserItemClickListener(this));
    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void onBackClicked() {
        this.finish();
    }

    /**
     * Created during construction, so it exists before any request is sent.
     */
    private JsonResponseHandler<ResponseGreatUser> userCallback = new GreatUserLoadCallback(this);

}
