/*
 * Turns a tap on a message row into navigation. The row's bean supplies the destination fields,
 * and IndexAction picks the screen using the owning adapter's context.
 */
package com.dranorex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dranorex.bean.GsonBean.MsgListItemGsonBean;
import com.dranorex.bean.IndexAction;

/**
 * Click on a message row of any type. Sends the message's action, args, message id and type to
 * IndexAction with a new Intent.
 */
class MessageClickListener implements OnClickListener{
	final MessageListAdapter owner;
	final MsgListItemGsonBean bean;
	MessageClickListener(MessageListAdapter owner, MsgListItemGsonBean bean){
		this.owner = owner;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		// A new, empty Intent is built on each click, so nothing from an earlier tap is carried
		// over.
		IndexAction.gotoActivityByFromAction(owner.context, new Intent()
		, bean.getAction(), bean.getArgs(), bean.getMessageid(), bean.getMsgtype());
	}
}
