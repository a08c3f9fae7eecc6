/*
 * Activity base without the shared toolbar. wrapWithToolbar returns the content view unchanged and
 * createToolbar returns null, so toolbar stays null, and the four abstract hooks are left empty.
 */
package com.dranorex.base;

import android.view.View;

import com.dranorex.ui.toolbar.BaseToolbar;

/**
 * Activity基类,本类提供通用的适配器,
 * 继承的Activity不加载通用的ToolBar布局
 *
 */
public class BaseNoTatilBarFragmentActivity extends BaseFragmentActivity {

    @Override
    protected BaseToolbar createToolbar() {
        return null;
    }

    @Override
    protected View wrapWithToolbar(View contentView) {
        return contentView;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void onBackClicked() {

    }

}
