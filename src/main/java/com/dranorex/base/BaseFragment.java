/*
 * Base fragment that fixes the order of view setup. onCreateView calls createView, then setupViews
 * with the returned root, then loadData, all before the view goes back to the framework. The
 * fragment keeps the host activity from onCreate and offers a non-cancelable loading dialog that
 * subclasses show and dismiss around their work.
 */
package com.dranorex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorex.ui.CustomerLoadDialog;
import com.dranorex.util.Logger;

/**
 * 本类是Fragment适配器,里面实现共同的代码逻辑,
 * 所有Fragment子类都应继承本类
 */
public abstract class BaseFragment extends Fragment {
    private static final String TAG = BaseFragment.class.getSimpleName();
    protected CustomerLoadDialog loadDialog;

    public Context context;
    public FragmentActivity activity;

    protected View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields refer to the same host activity, captured once in onCreate;
        // showProgressDialog relies on them.
        context = getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        setupViews(rootView);
        // loadData runs on every view creation, including when the fragment comes back from the
        // back stack and its view is rebuilt.
        loadData();

        return rootView;
    }

    /**
     * 创建对应的加载进度对话框
     * @param tipsId 显示的提示语
     */
    public void showProgressDialog(int tipsId) {
        // Each call builds a new dialog and overwrites loadDialog, so dismissProgressDialog only
        // closes the most recent one.
        loadDialog = new CustomerLoadDialog();
        loadDialog.setCancelable(false);
        loadDialog.show(activity.getSupportFragmentManager(), context.getString(tipsId));
    }

    /**
     * 取消对应的加载进度对话框
     */
    public void dismissProgressDialog() {
        Logger.debug(TAG, "dismissProgressDialog");
        if(loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    /**
     * 创建Fragment的布局
     * @param inflater xml构建的工具
     * @param container 外部容器
     * @param savedInstanceState 如果有存档,就是可以用于回复的数据
     * @return 管理好的Fragment根布局
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 设置Fragment布局里的View
     * @param rootView 该Fragment根布局
     */
    protected abstract void setupViews(View rootView);

    /**
     * 加载初始数据
     */
    protected abstract void loadData();

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(TAG, TAG + " onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, TAG + " onResume");
    }
}
