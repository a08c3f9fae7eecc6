/*
 * A chat screen with one user, chosen by the "userid" and "username" extras. Without a user id the
 * activity finishes without setting any content. Otherwise onContentSet fetches the chat history,
 * which UserChatListCallback puts into chatItems. The send button, input tap and list touch each
 * have their own listener class. The two static helpers fill in the class and extras on an intent
 * the caller passes in, so any extras the caller already set are kept.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.ChatListAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.UserChatListItemGsonBean;
import com.dranorex.bean.Request.RequestUserChatList;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.bean.Response.ResponseUseChatList;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class UserMsgActivity extends BaseFragmentActivity {

	ListView listView;

	private Button sendButton;

	EditText inputEdit;

	int userId;
	private String userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 marks a missing user id, and the screen closes without loading a layout.
		userId = getIntent().getIntExtra("userid", -1);
		if (userId == -1) {
			finish();
		} else {
			userName = getIntent().getStringExtra("username");
			setContentView(R.layout.activity_view_chat_list);
		}
	}

	@Override
	protected void onContentSet() {
		// Fetches the history for the user id checked in onCreate.
		RequestUserChatList requestPrm = new RequestUserChatList(userId);
		ApiRequests.getUserChatList(context, requestPrm, chatListener);
	}

	List<UserChatListItemGsonBean> chatItems;
	ChatListAdapter chatAdapter;

	@Override
	protected void initData() {
		sendButton.setOnClickListener(new UserMsgSendClickListener(this));
		inputEdit.setOnClickListener(new UserMsgScrollClickListener(this));
		listView.setOnTouchListener(new UserMsgTouchListener(this));
	}

	@Override
	protected void initViews() {
		toolbar.setTitleText(userName);
		listView = (ListView) findViewById(R.id.activity_view_chat_list);
		// chatItems is created here instead of onCreate, so it exists only once the views are
		// built.
		chatItems = new ArrayList<UserChatListItemGsonBean>();
		chatAdapter = new ChatListAdapter(context, chatItems);
		listView.setAdapter(chatAdapter);
		sendButton = (Button) findViewById(R.id.activity_view_chat_control_bar_send_button);
		inputEdit = (EditText) findViewById(R.id.activity_view_chat_control_bar_content_edit);
	}

	JsonResponseHandler<ResponseUseChatList> chatListener = new UserChatListCallback(
			this);

	/**
	 * Handles the reply to a sent message, while chatListener handles the history.
	 */
	JsonResponseHandler<ResponeNone> sendListener = new UserMsgRefreshCallback(this);

	@Override
	protected void onActionClicked() {

	}

	@Override
	protected void onBackClicked() {
		finish();
	}

	/**
	 * Needs an Activity so the result comes back to the caller's onActivityResult.
	 */
	public static void startChatForResult(Activity context, Intent intent, int userId,
			String userName, int requestCode) {
		intent.setClass(context, UserMsgActivity.class);
		intent.putExtra("username", userName);
		intent.putExtra("userid", userId);
		context.startActivityForResult(intent, requestCode);
	}

	public static void startChat(Context context, Intent intent, int userId, String userName) {
		intent.setClass(context, UserMsgActivity.class);
		intent.putExtra("username", userName);
		intent.putExtra("userid", userId);
		context.startActivity(intent);
	}

}
