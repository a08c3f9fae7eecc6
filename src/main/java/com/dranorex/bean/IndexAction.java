/*
 * Routes a click on a pushed or home-page item to the screen that matches its action type. Every
 * entry point funnels into startActivityByAction, which stamps the caller's Intent with
 * FLAG_ACTIVITY_NEW_TASK and lets IntentNavigator or a direct startActivity fill in the target.
 * The index overloads tag the request with FromAction.FROM_INDEX, and the push and goto overloads
 * tag it with FROM_SYSTEM_PUSH. The goto overloads that take a message id and type first report
 * the click through ApiRequests.recordPush and then navigate. No state is kept between calls.
 */
package com.dranorex.bean;

import android.content.Context;
import android.content.Intent;

import com.dranorex.activity.HomeActivity;
import com.dranorex.activity.UserMsgActivity;
import com.dranorex.base.BaseWebViewActivity;
import com.dranorex.bean.Request.RequestPush;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.Logger;
import com.dranorex.util.ParseUtils;

public class IndexAction {
	/** 空操作 */
	public static final int ACTION_NONE = 0;
	/** 地点 */
	public static final int ACTION_PLACE = 1;
	/** 用户主页 */
	public static final int ACTION_USER_SHOW = 2;
	/** 故事详情 */
	public static final int ACTION_STORY = 3;
	/** 活动页 */
	public static final int ACTION_ACTIVITY = 4;
	/** H5页 */
	public static final int ACTION_WEB = 5;
	/** 专题列表 */
	public static final int ACTION_SUBJECT = 6;
	/**
	 * Chat opens only when a non-null args string comes with the id; otherwise the click starts
	 * nothing.
	 */
	public static final int ACTION_CHAT = 7;

	private static final String TAG = IndexAction.class.getSimpleName();

	/**
	 * 点击不同类型推送跳转到不同类型的activity
	 * @param context
	 * @param intent
	 * @param actionType 跳转消息类型
	 * @param fromType 来源（见 FromAction）
	 * @param id
	 * @param args
	 */
	public static void startActivityByAction(Context context,
	                                         Intent intent, int actionType, int fromType, String id,
	                                         String args) {
		Logger.debug(TAG, "actiong = " + actionType + " args = " + id);

		// setFlags replaces any flags already on the caller's Intent; NEW_TASK is what lets a
		// context that is not an Activity start an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		switch (actionType) {

			//地点
			case ACTION_PLACE:
				// Place is the only case that also parses args as an int and forwards it along
				// with the id.
				IntentNavigator.openPlaceStory(context, intent, fromType, ParseUtils.toInt(id), ParseUtils.toInt(args));
				break;
			//用户主页
			case ACTION_USER_SHOW:
				IntentNavigator.openUserShow(context, intent, fromType, ParseUtils.toInt(id));
				break;
			//故事详情
			case ACTION_STORY:
				IntentNavigator.openStoryDetail(context, intent, fromType, ParseUtils.toInt(id));
				break;
			//活动页
			case ACTION_ACTIVITY:
				IntentNavigator.openStoryDetail(context, intent, fromType, ParseUtils.toInt(id));
				break;
			//H5页
			case ACTION_WEB:
				intent.setClass(context, BaseWebViewActivity.class);
				// The id is passed here without parsing, because for H5 pages it holds the URL
				// stored under the "url" extra.
				intent.putExtra("url", id);
				context.startActivity(intent);
				break;
			case ACTION_SUBJECT:
				IntentNavigator.openSubjectDetail(context, intent, fromType, ParseUtils.toInt(id), null);
				break;


			case ACTION_CHAT:
				if(args!=null){
					UserMsgActivity.startChat(context,intent, ParseUtils.toInt(id), args);
				}
				break;
			default:
				// Covers ACTION_NONE and any unknown type by starting HomeActivity with a fresh
				// Intent, so extras on the passed Intent are dropped.
				context.startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				break;
		}
	}


	/**
	 * 点击不同类型推送跳转到不同类型的activity
	 *
	 * @param context     上下文
	 * @param actionType  跳转类型
	 * @param entityId
	 * @param targetId
	 */
	public static void indexStartActivityByAction(Context context,
			Intent intent, int actionType, String entityId,
			String targetId) {

		IndexAction.startActivityByAction(context, intent, actionType, FromAction.FROM_INDEX, entityId, targetId);
	}

	/**
	 * 点击不同类型推送跳转到不同类型的activity
	 * @param context
	 * @param entityId
	 *
	 */
	public static void indexStartActivityByAction(Context context, Intent intent , int actionType, String entityId) {

		IndexAction.startActivityByAction(context, intent, actionType, FromAction.FROM_INDEX, entityId, null);

	}

	/**
	 * 点击不同类型推送跳转到不同类型的activity
	 * @param context
	 * @param actionType
	 * @param id
	 * @param extra
	 */
	public static void pushStartActivityByAction(Context context, Intent intent, int actionType, String id, String extra) {
		IndexAction.startActivityByAction(context, intent, actionType, FromAction.FROM_SYSTEM_PUSH, id, extra);

	}



	/**
	 * 点击不同类型推送跳转到不同类型的activity
	 * @param context 上下文
	 * @param intent 主要跟值用的
	 * @param actionType 推送跳转类型
	 * @param id
	 * @param ext
	 * @param messageId  推送消息 id
	 * @param msgType  推送消息类型
	 */
	public static void gotoActivityByFromAction(Context context, Intent intent, int actionType, String id, String ext, int messageId, int msgType) {

		// The click is reported first and navigation follows as soon as this call returns; the
		// handler only names ResponeNone as the class to parse into, so the reply is not used
		// here.
		ApiRequests.recordPush(context,
				new RequestPush(messageId,msgType),
				new JsonResponseHandler<ResponeNone>() {
					@Override
					protected Class<?> getRefectClass() {
						return ResponeNone.class;
					}
				});


		IndexAction.pushStartActivityByAction(context, intent, actionType, id, ext);

	}


	/**
	 * Same as the overload above but with no extra string, so ACTION_CHAT clicks routed here never
	 * open a chat.
	 */
	public static void gotoActivityByFromAction(Context context, Intent intent, int actionType, String id, int messageId, int msgType) {

		ApiRequests.recordPush(context,
				new RequestPush(messageId,msgType),
				new JsonResponseHandler<ResponeNone>() {
					@Override
					protected Class<?> getRefectClass() {
						return ResponeNone.class;
					}
				});

		IndexAction.pushStartActivityByAction(context, intent, actionType, id, null);

	}

	/**
	 * Navigates without calling recordPush, so no report is made for clicks that take this path.
	 */
	public static void gotoActivityByFromAction(Context context, Intent intent, int actionType, String id) {

		IndexAction.pushStartActivityByAction(context, intent, actionType, id, null);
	}

}
