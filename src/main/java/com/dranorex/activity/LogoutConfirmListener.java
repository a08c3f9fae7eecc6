/*
 * Runs once logout is confirmed: calls User.Logout with the settings screen's context, then
 * finishes that screen.
 */
package com.dranorex.activity;

import com.dranorex.bean.User;
import com.dranorex.util.Callback;

class LogoutConfirmListener implements Callback
{
	final LogoutClickListener owner;

	LogoutConfirmListener(LogoutClickListener owner) 
	{
		this.owner = owner;
	}

	@Override
	public void execute() 
	{
		User.Logout(owner.activity.context);
		owner.activity.finish();
	}
}
