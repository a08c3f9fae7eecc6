/*
 * Shows the about screen: onCreate inflates the settings layout, and once initViews runs it sets
 * the toolbar title and fills the version text view from NetworkUtil.getVersionName. The toolbar
 * back button finishes the activity and the action button does nothing.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.NetworkUtil;

public class AboutUsActivity extends BaseFragmentActivity {
	/** tag */
	private static final String tag = AboutUsActivity.class.getSimpleName();
	private ToolbarNormal normalToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {
		normalToolbar = (ToolbarNormal) getToolbar();
		normalToolbar.setTitleText(context.getString(R.string.title_activity_about_us));
		TextView textView = (TextView) findViewById(R.id.tv_app_version);
		textView.setText(NetworkUtil.getVersionName(context));
	}

	@Override
	protected void onActionClicked() {

	}
	@Override
	protected void onBackClicked() {
		activity.finish();
	}
	
}
