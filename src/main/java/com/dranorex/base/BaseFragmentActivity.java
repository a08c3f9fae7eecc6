/*
 * Base activity that wraps every content view in a shared layout with a toolbar frame and a
 * content frame, then calls initViews, initData and onContentSet in that order. All three
 * setContentView variants lead into the one that takes layout params, so subclasses always get the
 * wrapping and the init calls. It also records the screen size in portrait terms and routes
 * toolbar clicks through listener classes. It hides the keyboard on finish and applies Calligraphy
 * fonts through attachBaseContext.
 */
package com.dranorex.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvalio.swipe_back_layout.app.SwipeBackActivity;
import com.dranorex.R;
import com.dranorex.ui.CustomerLoadDialog;
import com.dranorex.ui.toolbar.BaseToolbar;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.KeyboardUtil;
import com.dranorex.util.Logger;

/**
 * Android FragmentActivity基类
 */
public abstract class BaseFragmentActivity extends SwipeBackActivity {
    protected CustomerLoadDialog loadDialog;

    public Activity activity;
    /**
     * Both fields are this activity and are assigned in onCreate, so showProgressDialog and
     * wrapWithToolbar need onCreate to have run first.
     */
    public Context context;

    protected View rootView;
    protected int screenWidth;
    protected int screenHeight;
    //标题栏
    public BaseToolbar toolbar;

    //初始化视图
    protected abstract void initViews();
    //初始化数据
    protected abstract void initData();
    //标题栏动作按钮处理
    protected abstract void onActionClicked();
    //返回键处理
    protected abstract void onBackClicked();

    /**
     * 创建对应的加载进度对话框
     * @param tipsId 显示的提示语
     */
    public void showProgressDialog(int tipsId) {
        loadDialog = new CustomerLoadDialog();
        loadDialog.setCancelable(false);
        loadDialog.show(getSupportFragmentManager(), context.getString(tipsId));
    }

    /**
     * 取消对应的加载进度对话框
     */
    public void dismissProgressDialog() {
        Logger.debug("BaseFragmentActivity", "dismissProgressDialog");
        if(loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Swaps the values so screenWidth is always the shorter side; a 1920x1080 landscape
        // display gives width 1080 and height 1920.
        if(screenWidth > screenHeight) {
            int width = screenWidth;
            screenWidth = screenHeight;
            screenHeight = width;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout root's own layout params, so the
        // match-parent params from the next overload apply instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The wrapped view is attached first so initViews can find its views. initData runs after
        // that, and onContentSet runs last.
        super.setContentView(wrapWithToolbar(view), params);
        initViews();
        initData();
        onContentSet();
    }

    /**
     * Empty hook for subclasses, called after initData on every setContentView.
     */
    protected void onContentSet() {

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    protected View wrapWithToolbar(View contentView) {
        // this.rootView is set to the inner container, while the whole inflated layout is returned
        // and becomes the activity's content.
        View rootView = View.inflate(activity, R.layout.activity_toolbar, null);
        this.rootView = rootView.findViewById(R.id.activity_with_toolbar_container);
        FrameLayout layoutToolbar = (FrameLayout) rootView.findViewById(R.id.layout_toolbar);
        FrameLayout layoutContent = (FrameLayout) rootView.findViewById(R.id.layout_content);

        toolbar = createToolbar();
        // A subclass that returns null from createToolbar gets no toolbar, and the layout_toolbar
        // frame stays empty.
        if(toolbar != null) {
            // The back listener is set again here, after createToolbar already set one, and the
            // action listener is added as well.
            toolbar.setOnBackButtonClickListener(new ActivityBackClickListener(this));
            toolbar.setOnActionButtonClickListener(new ActivityActionClickListener(this));
            layoutToolbar.addView(toolbar, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        }

        layoutContent.addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );

        return rootView;
    }

    protected BaseToolbar createToolbar() {
        // The default toolbar is a ToolbarNormal built on activity, so it needs onCreate to have
        // set that field.
        ToolbarNormal toolbar = new ToolbarNormal(activity);
        toolbar.setOnBackButtonClickListener(new ActivityBackClickListener(this));

        return toolbar;
    }

    protected BaseToolbar getToolbar() {
        return toolbar;
    }

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(context, pClass));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                onResultOk();
                break;
            default:break;
        }
    }

    private void onResultOk() {

    }

    @Override
    public void finish() {
        // Hides the soft keyboard through KeyboardUtil before the activity closes.
        KeyboardUtil.hideKeyboard(context);
        super.finish();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs which trim level arrived; nothing is released here.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                Logger.debug("BaseFragmentActivity", "内存不足(后台进程超过5个)，并且该进程优先级比较高，需要清理内存      ");
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                Logger.debug("BaseFragmentActivity", "内存不足(后台进程不足5个)，并且该进程优先级比较高，需要清理内存");
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Logger.debug("BaseFragmentActivity", "内存不足(后台进程不足3个)，并且该进程优先级比较高，需要清理内存");
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Logger.debug("BaseFragmentActivity", "内存不足，并且该进程的UI已经不可见了。  ");
                break;

            case TRIM_MEMORY_BACKGROUND:
                Logger.debug("BaseFragmentActivity", "内存不足，并且该进程是后台进程。");
                break;
            case TRIM_MEMORY_MODERATE:
                Logger.debug("BaseFragmentActivity", "内存不足，并且该进程在后台进程列表的中部。");
                break;
            case TRIM_MEMORY_COMPLETE:
                Logger.debug("BaseFragmentActivity", "内存不足，并且该进程在后台进程列表最后一个，马上就要被清理");
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets inflated text use the default font set
        // in AbsApp.onCreate.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPause() {
        Logger.debug("BaseFragmentActivity", "onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.debug("BaseFragmentActivity", "onResume");
        super.onResume();
    }
}
