/*
 * Base fragment that shows a subclass's content view under a toolbar. onCreate captures the host
 * activity. onCreateView then runs initData, passes wrapperView to initView, runs initListeners
 * and returns wrapperView. For that reason setContentLayout or setContentView must build
 * wrapperView no later than initData, or no view is shown. wrapWithToolbar adds the toolbar from
 * createToolbar, whose back button finishes the activity, and routes the toolbar's action button
 * to onActionClick.
 */
package com.dranorex.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranorex.R;
import com.dranorex.ui.toolbar.BaseToolbar;
import com.dranorex.ui.toolbar.ToolbarNormal;

public abstract class BaseToolBarFragment extends Fragment {
    protected View wrapperView;
    protected View headerView;
    protected BaseToolbar toolbar;
    protected Activity activity;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        initView(wrapperView);
        initListeners();
        return wrapperView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // context is the same object as activity, so both stay null until onCreate has run.
        context = activity;
    }

    protected void setContentLayout(int layoutResId) {
        // Inflated without a parent, so the root's XML layout attributes are dropped;
        // wrapWithToolbar gives it match-parent size instead.
        View view = activity.getLayoutInflater().inflate(layoutResId, null);
        setContentView(view);
    }

    protected void setContentView(View view) {
        attachContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void attachContentView(View view, ViewGroup.LayoutParams params) {
        // Replaces any earlier wrapper, but once onCreateView has returned, a later call no longer
        // changes the displayed view.
        wrapperView = wrapWithToolbar(view);
    }

    protected View wrapWithToolbar(View view) {
        // This local shadows the field; attachContentView stores the returned view in the field.
        View wrapperView = View.inflate(activity, R.layout.base_toolbar_container, null);
        headerView = wrapperView.findViewById(R.id.header_view);
        FrameLayout toolbarContainer = (FrameLayout) wrapperView.findViewById(R.id.toolbar_container);
        FrameLayout contentContainer = (FrameLayout) wrapperView.findViewById(R.id.content_container);

        toolbar = createToolbar();
        // An override of createToolbar may return null, which leaves the toolbar container empty
        // and no action listener set.
        if (toolbar != null) {
            toolbar.setOnActionButtonClickListener(new ToolBarFragmentActionClickListener(this));
            toolbarContainer.addView(toolbar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        contentContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return wrapperView;
    }

    public BaseToolbar getToolbar() {
        return toolbar;
    }

    protected BaseToolbar createToolbar() {
        BaseToolbar toolbar = new ToolbarNormal(activity);
        // The back button finishes the whole host activity, not only this fragment.
        toolbar.setOnBackButtonClickListener(new ToolBarFragmentBackClickListener(this));
        return toolbar;
    }

    /**
     * 数据初始化
     */
    protected abstract void initData();

    /**
     * 视图初始化
     */
    protected abstract void initView(View view);

    /**
     * 注册监听器
     */
    protected abstract void initListeners();
    /**
     * Called when the toolbar's action button is clicked.
     */
    protected abstract void onActionClick();
}
