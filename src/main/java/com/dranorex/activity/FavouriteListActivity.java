/*
 * Lists the user's favourite stories. onCreate prepares an empty story list, and initViews binds
 * that list to the ListView through StoryListAdapter. onContentSet requests a story list with 2
 * and the parsed user info id, and storyCallback handles the reply. Item taps go to
 * FavouriteItemClickListener.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.StoryListAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.bean.Request.RequestStoryList;
import com.dranorex.bean.Response.ResponseStroyList;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class FavouriteListActivity extends BaseFragmentActivity {

    private ListView listView;
    StoryListAdapter adapter;
    List<StoryListItemGsonBean> stories;

    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before initViews hands this list to the adapter, or the adapter gets null.
        stories = new ArrayList<StoryListItemGsonBean>();
        // 加载布局文件
        setContentView(R.layout.activity_favourite_list);
    }

    @Override
    protected void onContentSet() {
        RequestStoryList request = new RequestStoryList(2,
                ParseUtils.parse(User.getUserinfoidPref(context)));
        ApiRequests.getStoryList(context, request, storyCallback);
    }

    @Override
    protected void initData() {
        // listView is found in initViews, which must have run first.
        listView.setOnItemClickListener(new FavouriteItemClickListener(this));
    }

    @Override
    protected void initViews() {

        listView = (ListView) findViewById(R.id.lv);

        // 设置适配器
        adapter = new StoryListAdapter(context, stories);
        listView.setAdapter(adapter);
        toolbar.setTitleText(context.getString(R.string.title_activity_favourite));
    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void onBackClicked() {
        this.finish();
    }

    /**
     * Built at construction, so onContentSet always passes a non-null handler.
     */
    private JsonResponseHandler<ResponseStroyList> storyCallback = new FavouriteLoadCallback(this);

}
