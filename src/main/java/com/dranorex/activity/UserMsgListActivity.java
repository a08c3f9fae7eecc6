/*
 * Shows the current user's message threads in a list that reuses the activity_my_info layout. The
 * same list request is sent from three places: onContentSet, the toolbar action, and any
 * onActivityResult. UserMsgListCallback handles each reply. Item taps go to
 * UserMsgListItemClickListener.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.UserMsgListAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.UserMsgListItemGsonBean;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponseUserMsgList;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class UserMsgListActivity extends BaseFragmentActivity {

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is created before setContentView so initViews can bind the adapter to it.
		messages = new ArrayList<UserMsgListItemGsonBean>();
		setContentView(R.layout.activity_my_info);
	}

	List<UserMsgListItemGsonBean> messages;
	UserMsgListAdapter adapter;

	@Override
	protected void initData() {
		listView.setOnItemClickListener(new UserMsgListItemClickListener(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.activity_my_info_lisetview);
		adapter = new UserMsgListAdapter(context, messages);
		listView.setAdapter(adapter);
		toolbar.setTitleText(context.getString(R.string.message));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActionClicked() {
		// The toolbar action reloads the list with the same request as onContentSet.
		CommonRequestPrm requestPrm = new CommonRequestPrm();
		ApiRequests.getUserMessageList(context, requestPrm, responseListener);
	}

	private JsonResponseHandler<ResponseUserMsgList> responseListener = new UserMsgListCallback(
			this);

	@Override
	protected void onBackClicked() {
		finish();
	}

	@Override
	protected void onContentSet() {
		CommonRequestPrm requestPrm = new CommonRequestPrm();
		ApiRequests.getUserMessageList(context, requestPrm, responseListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads after any result, whatever the request code or result code, so the list is fresh
		// on return.
		CommonRequestPrm requestPrm = new CommonRequestPrm();
		ApiRequests.getUserMessageList(context, requestPrm, responseListener);
	}

}
