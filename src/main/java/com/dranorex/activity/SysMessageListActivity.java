/*
 * Shows system messages in a list that reuses the activity_my_info layout. The message list is
 * made before setContentView so initViews can bind the adapter to it. The request is sent from
 * onContentSet, and SysMessageListCallback handles the reply. Item taps go to
 * SysMessageItemClickListener.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.MessageListAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.MsgListItemGsonBean;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponseMsgList;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class SysMessageListActivity extends BaseFragmentActivity {
	
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messages = new ArrayList<MsgListItemGsonBean>();
		setContentView(R.layout.activity_my_info);
	}
	
	List<MsgListItemGsonBean> messages;
	MessageListAdapter adapter;
	
	@Override
	protected void initData() {
		listView.setOnItemClickListener(new SysMessageItemClickListener(this));
	}

	@Override
	protected void initViews() {
		// The list id comes from the shared activity_my_info layout, not a layout of its own.
		listView = (ListView) findViewById(R.id.activity_my_info_lisetview);
		adapter = new MessageListAdapter(context, messages);
		listView.setAdapter(adapter);
		toolbar.setTitleText(context.getString(R.string.sys_message));
	}

	@Override
	protected void onActionClicked() {
		
	}
	
	private JsonResponseHandler<ResponseMsgList> responseListener = new SysMessageListCallback(this);

	@Override
	protected void onBackClicked() {
		finish();
	}

	@Override
	protected void onContentSet() {
		// The request goes out each time onContentSet runs, using the common parameters only.
		CommonRequestPrm requestPrm = new CommonRequestPrm();
		ApiRequests.getMessageList(context, requestPrm, responseListener);
	}

}
