/*
 * Opens an edit screen whose title, starting text, hint, length limit and field type come from the
 * launching intent. onCreate copies the extras into fields before setContentView. initViews
 * applies them to the toolbar and the text box. initData then hooks the toolbar's action button to
 * CommonEditSaveListener, so it needs initViews to have assigned normalToolbar first. Replies go
 * to callback, a CommonEditResultHandler built with this activity.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;

public class CommonEditActivity extends BaseFragmentActivity {
    private static final String TAG = CommonEditActivity.class.getSimpleName();

    EditText editText;
    /** 标题 */
    private String title;
    /** 用户要编辑的字段 */
    int type;
    /** 每个类型存储的id */
    int id;
    private int maxLength;
    private String content;
    private String hint;
    private ToolbarNormal normalToolbar;
    JsonResponseHandler<ResponeNone> callback = new CommonEditResultHandler(this); ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取数据
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        // -1 is the default when the extra is absent, and initViews treats it as no length limit.
        maxLength = getIntent().getIntExtra("action_length", -1);
        content = getIntent().getStringExtra("content");
        hint=getIntent().getStringExtra("action_hiti");
        // Only type 2 reads an id; for any other type, id keeps its default of 0.
        if (type == 2) {
            id = getIntent().getIntExtra("id", -1);
        }
        setContentView(R.layout.activity_common_edit);

    }
    /**
     * normalToolbar is assigned in initViews, so this must run after it or the call throws a
     * NullPointerException.
     */
    @Override protected void initData() {
        //通用事件监听
        normalToolbar.setOnActionButtonClickListener(new CommonEditSaveListener(this));
    }

    @Override protected void initViews() {
        normalToolbar = (ToolbarNormal) getToolbar();
        if (!TextUtils.isEmpty(title))
            normalToolbar.setTitleText(title);
        normalToolbar.setMenuText(R.string.save);

        editText = (EditText) findViewById(R.id.editContent);
        if (content != null) editText.setText(content);
        if (hint != null) editText.setHint(hint);
        // setFilters replaces the field's whole filter array, so with maxLength 20 input is capped
        // at 20 characters.
        if (maxLength != -1) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
        }
    }

    @Override protected void onActionClicked() {
    }

    @Override protected void onBackClicked() {
        activity.finish();
    }

}
