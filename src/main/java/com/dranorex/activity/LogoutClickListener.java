/*
 * Click handler that asks for confirmation before logging out. Only the confirm button acts,
 * through LogoutConfirmListener, while null is passed for the other callback.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.util.DialogUtils;

class LogoutClickListener implements View.OnClickListener
{
	final SettingActivity activity;
	
	LogoutClickListener(SettingActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		DialogUtils.showConfirmDialog(
			activity.context, 
			activity.context.getString(R.string.confirm_logout),
			new LogoutConfirmListener(this),
			null);
	}
}
