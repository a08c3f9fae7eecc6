package com.dranorex.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.R;
import com.dranorex.util.Callback;
import com.dranorex.util.DialogUtils;

class SettingItemClickListener implements AdapterView.OnItemClickListener
{
	final SettingActivity activity;
	
	SettingItemClickListener(SettingActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View container, int position, long id) 
	{
		switch (activity.itemIds[position]) 
		{
		case 2131099710:
			DialogUtils.showConfirmDialog(
				(Context) activity.context, 
				activity.context.getString(R.string.confirm_clear_cache),
				(Callback) new ClearCacheCallback(this),
				(Callback) null);
			break;
		case 2131099680:
			activity.startActivity(new Intent(activity.context, 
				AboutUsActivity.class));
			break;
		case 2131099737:
			activity.startActivity(new Intent(activity.context, 
				FeedBackActivity.class));
			break;
		default:
			break;
		}
	}
}
