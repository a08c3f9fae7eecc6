/*
 * Debug version of the settings screen. It uses the same activity_setting layout, but DebugAdapter
 * and the debug listeners instead of the normal ones. initViews has to run before initData,
 * because initData attaches listeners to button and settingList, which initViews assigns. The
 * action button restarts HomeActivity in a cleared task, and back finishes.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.ui.toolbar.ToolbarNormal;

public class SettingDebugActivity extends BaseFragmentActivity {

    private static final String tag = SettingDebugActivity.class.getSimpleName();

    /**
     * String resource ids for the about, clear and feedback rows of this screen.
     */
    int[] itemIds = {
            R.string.setting_about,
            R.string.setting_clear,
            R.string.setting_feedback
    };
    private DebugAdapter adapter;
    private ListView settingList;
    private Button button;

    private ToolbarNormal normalToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initData() {
        // The listeners get this activity. They depend on the views found in initViews.
        button.setOnClickListener(new DebugLogoutClickListener(this));
        settingList.setOnItemClickListener(new DebugItemClickListener(this));
    }

    @Override
    protected void initViews() {

        // The base toolbar must be a ToolbarNormal or this cast throws. The title reuses the
        // normal screen's user_setting string.
        normalToolbar = (ToolbarNormal) getToolbar();
        normalToolbar.setTitleText(context.getString(R.string.user_setting));

        adapter = new DebugAdapter(this);
        settingList = (ListView) findViewById(R.id.list_setting);
        settingList.setAdapter(adapter);
        button = (Button) findViewById(R.id.btn_sign_out);
    }

    @Override
    protected void onActionClicked() {
        Intent intent = new Intent(SettingDebugActivity.this, HomeActivity.class);
        // With CLEAR_TASK and NEW_TASK, HomeActivity replaces the whole task, so this screen
        // cannot be reached again with back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onBackClicked() {
        // Finishes through the base class's activity reference.
        activity.finish();
    }
}
