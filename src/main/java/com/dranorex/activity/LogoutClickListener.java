package com.dranorex.activity;

import android.content.Context;
import android.view.View;

import com.dranorex.R;
import com.dranorex.util.Callback;
import com.dranorex.util.DialogUtils;

class LogoutClickListener implements View.OnClickListener
{
	final SettingActivity activity;
	
	LogoutClickListener(SettingActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		DialogUtils.showConfirmDialog(
			(Context) activity.context, 
			activity.context.getString(R.string.confirm_logout),
			(Callback) new LogoutConfirmListener(this),
			(Callback) null);
	}
}
