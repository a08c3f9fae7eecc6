/*
 * Shows a list of users, either those the current user follows or the user's followers, depending
 * on the "type" extra. onCreate reads the type and makes the list, initViews binds the adapter and
 * picks the title, and onContentSet sends the request with the same type. UserListCallback handles
 * the reply. The two static launchers set the type for callers.
 */
package com.dranorex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.UserListAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.UserInfoGsonBean;
import com.dranorex.bean.Request.RequestUserList;
import com.dranorex.bean.Response.ResponseUserList;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class UserListActivity extends BaseFragmentActivity {

	private ListView listView;

	private int userType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives 0, the same value this field starts with.
		userType = getIntent().getIntExtra("type", 0);
		users = new ArrayList<UserInfoGsonBean>();
		setContentView(R.layout.activity_user_list);
	}

	List<UserInfoGsonBean> users;
	UserListAdapter adapter;

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.activity_user_list_list);
		adapter = new UserListAdapter(context, users);
		listView.setAdapter(adapter);
		// Only type 0 gets the "my attention" title, and every other value gets "following".
		if (userType == 0) {
			toolbar.setTitleText(context.getString(R.string.my_attention));
		} else {
			toolbar.setTitleText(context.getString(R.string.following));
		}
	}

	@Override
	protected void onActionClicked() {

	}

	private JsonResponseHandler<ResponseUserList> responseListener = new UserListCallback(this);

	@Override
	protected void onBackClicked() {
		finish();
	}

	@Override
	protected void onContentSet() {
		// Sends the type from the intent, so the list shown matches the launcher that was used.
		RequestUserList requestPrm = new RequestUserList(userType);
		ApiRequests.getUserList(context, requestPrm, responseListener);
	}

	/**
	 * Opens the list with the RequestUserList.MY_FOLLOW type.
	 */
	public static void launchMyFollows(Context context) {
		Intent intent = new Intent(context, UserListActivity.class);
		intent.putExtra("type", RequestUserList.MY_FOLLOW);
		context.startActivity(intent);
	}

	/**
	 * Opens the list with the RequestUserList.FOLLOW_ME type.
	 */
	public static void launchFollowers(Context context) {
		Intent intent = new Intent(context, UserListActivity.class);
		intent.putExtra("type", RequestUserList.FOLLOW_ME);
		context.startActivity(intent);
	}

}
