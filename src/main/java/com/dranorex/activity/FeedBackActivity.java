/*
 * Feedback entry screen. initViews casts the toolbar, labels its menu as the submit button and
 * finds the text input, and initData then puts FeedBackSubmitClickListener on the toolbar's action
 * button. submitCallback holds a FeedBackCallback for the response.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;

public class FeedBackActivity extends BaseFragmentActivity {

    private static final String TAG = FeedBackActivity.class.getSimpleName();

    private ToolbarNormal normalToolbar;
    EditText contentInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initData() {
        // normalToolbar is assigned in initViews, so this needs initViews to have run first.
        normalToolbar.setOnActionButtonClickListener(new FeedBackSubmitClickListener(this));
    }

    @Override
    protected void initViews() {
        normalToolbar = (ToolbarNormal) getToolbar();
        normalToolbar.setTitleText(context.getString(R.string.title_activity_feedback));
        normalToolbar.setMenuText(R.string.btn_mf_feedback_submit);

        contentInput = (EditText) findViewById(R.id.et_mf_content);
        contentInput.setHint(R.string.tip_pls_input_feedback_content);
    }

    @Override
    protected void onActionClicked() {
    }

    @Override
    protected void onBackClicked() {
        activity.finish();
    }

    JsonResponseHandler<ResponeNone> submitCallback = new FeedBackCallback(this);

}
