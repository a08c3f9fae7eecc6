/*
 * Lists users to subscribe to, with a follow button below the list. onCreate sends the user
 * request before setContentView, so the users list already exists when initViews wraps it in the
 * adapter. SubscribeUsersCallback handles the user list, and the follow flow goes through
 * SubscribeFollowClickListener and SubscribeFollowCallback.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.UserGridAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GreatUser;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.bean.Response.ResponseRegisterGreatUser;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.ArrayList;

public class SubscribeTrackUsersActivity extends BaseFragmentActivity {
	
	private ListView listView;
	private Button followButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadUsers();
		setContentView(R.layout.activity_subscribe_track_users);
	}
	
	ArrayList<GreatUser> users;
	
	private void loadUsers() {
		users = new ArrayList<GreatUser>();
		CommonRequestPrm requestPrm = new CommonRequestPrm();
		// usersListener is declared further down but is a field initializer, so it is already set
		// when this runs from onCreate.
		ApiRequests.getGreatUser(context, requestPrm, usersListener);

	}
	
	UserGridAdapter adapter;
	
	@Override
	protected void initData() {
		// followButton is found in initViews, so this needs initViews to have run first.
		followButton.setOnClickListener(new SubscribeFollowClickListener(this));
	}

	@Override
	protected void initViews() {
		toolbar.setTitleText(context.getString(R.string.pingshu));
		listView = (ListView) findViewById(R.id.activity_subscribe_track_users_grid_view);
		adapter = new UserGridAdapter(context, users);
		listView.setAdapter(adapter);
		followButton = (Button) findViewById(R.id.activity_subscribe_track_users_follow_button);
	}

	@Override
	protected void onActionClicked() {
		
	}
	
	private JsonResponseHandler<ResponseRegisterGreatUser> usersListener = new SubscribeUsersCallback(this);
	
	JsonResponseHandler<ResponeNone> followListener = new SubscribeFollowCallback(
			this);

	@Override
	protected void onBackClicked() {
		finish();
	}

}
