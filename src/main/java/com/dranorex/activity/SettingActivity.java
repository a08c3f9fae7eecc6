/*
 * Shows a settings list backed by SettingAdapter, plus a sign-out button. initViews finds the
 * views and sets the adapter, and initData then attaches the click listeners, so initViews must
 * run first. The action button restarts HomeActivity as the root of a new task, and the back
 * button finishes this activity.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.ui.toolbar.ToolbarNormal;

public class SettingActivity extends BaseFragmentActivity {

    private static final String tag = SettingActivity.class.getSimpleName();

    /**
     * String resource ids for the about, clear-cache and feedback rows.
     */
    int[] itemIds = {
            R.string.about_us,
            R.string.clear_cache,
            R.string.feedback
    };
    private SettingAdapter adapter;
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
        // Both listeners get this activity. They are attached here because button and settingList
        // are assigned only in initViews.
        button.setOnClickListener(new LogoutClickListener(this));
        settingList.setOnItemClickListener(new SettingItemClickListener(this));
    }

    @Override
    protected void initViews() {

        // The base toolbar must be a ToolbarNormal or this cast throws.
        normalToolbar = (ToolbarNormal) getToolbar();
        normalToolbar.setTitleText(context.getString(R.string.user_setting));

        adapter = new SettingAdapter(this);
        settingList = (ListView) findViewById(R.id.list_setting);
        settingList.setAdapter(adapter);
        button = (Button) findViewById(R.id.btn_sign_out);
    }

    @Override
    protected void onActionClicked() {
        Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so HomeActivity becomes its
        // root and back from it does not return here.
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
