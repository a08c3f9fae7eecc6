/*
 * Full-screen guide of three swipeable pages. onCreate inflates the pages into a list, sizes an
 * indicator array to match, and inflates the root layout that holds the ViewPager before setting
 * it as the content view. The pager's adapter and page change listener are built from this
 * activity, and so is startClickListener.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dranorex.R;

import java.util.ArrayList;

public class GuideActivity extends Activity {

    Context context;
    // 定义ViewPager类
    private ViewPager pager;
    // 定义一个ImageView类型数组
    private ImageView[] indicators;

    private ViewGroup root;
    ArrayList<View> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全屏设置，隐藏窗口所有装饰
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Assigned before the pager helpers are created from this activity.
        context = this;

        // 定义LayoutInflater
        LayoutInflater inflater = getLayoutInflater();
        // 定义数组来存放View资源
        pages = new ArrayList<View>();

        // 页面布局文件
        pages.add(inflater.inflate(R.layout.one, null));
        // The order of these adds is the page order.
        pages.add(inflater.inflate(R.layout.two, null));
        pages.add(inflater.inflate(R.layout.three, null));

        // 定义一个ImageView数组
        indicators = new ImageView[pages.size()];

        root = (ViewGroup) inflater.inflate(R.layout.views, null);
        // Looked up in root rather than the window, because root only becomes the content view on
        // the next line.
        pager = (ViewPager) root.findViewById(R.id.pager);

        setContentView(root);

        // pages and indicators are filled before these helpers are created from the activity.
        pager.setAdapter(new GuidePagerAdapter(this));
        pager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    /**
     * Created during construction, before onCreate runs.
     */
    View.OnClickListener startClickListener = new GuideStartClickListener(this);

    final void dismiss() {
    }

}
