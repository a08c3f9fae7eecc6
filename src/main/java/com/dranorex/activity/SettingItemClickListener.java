/*
 * Maps a tapped settings row to its action by looking up the row's string resource id in itemIds.
 * Clear cache asks for confirmation first, about-us and feedback open their screens, and other ids
 * do nothing.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.R;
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
		// position indexes itemIds directly, so the list rows must be in the same order as that
		// array.
		switch (activity.itemIds[position]) 
		{
		case R.string.clear_cache:
			DialogUtils.showConfirmDialog(
				activity.context, 
				activity.context.getString(R.string.confirm_clear_cache),
				new ClearCacheCallback(this),
				null);
			break;
		case R.string.about_us:
			activity.startActivity(new Intent(activity.context, 
				AboutUsActivity.class));
			break;
		case R.string.feedback:
			activity.startActivity(new Intent(activity.context, 
				FeedBackActivity.class));
			break;
		default:
			break;
		}
	}
}
