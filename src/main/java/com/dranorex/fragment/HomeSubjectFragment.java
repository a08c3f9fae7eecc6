/*
 * Shows the subject list below a header that holds an auto-turning banner and two tabs, hottest
 * and newest, all inside a pull-to-refresh layout. setupViews builds the header, starts a refresh
 * through SubjectRefreshHandler and attaches the adapter. SubjectDataCallback then stores the
 * reply in subjectData, fills bannerItems and calls refreshTabs. refreshTabs colours the tabs for
 * selectedTab and copies that tab's list into items, which the adapter displays. The banner turns
 * only between onResume and onPause.
 */
package com.dranorex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dranorex.R;
import com.dranorex.adapter.SubjectListAdapter;
import com.dranorex.base.BaseFragment;
import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.bean.GsonBean.SubjectListGsonBean;
import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.bean.Response.ResponseSubjectListBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ScreenUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题页面
 */
public class HomeSubjectFragment extends BaseFragment {
    static final String TAG = HomeSubjectFragment.class.getSimpleName();
    View contentView;
    PtrClassicFrameLayout refreshLayout;
    private ListView listView;
    private SubjectListAdapter adapter;
    private List<SubjectListItem> items;

    View newestTabIndicator;
    View hotTabIndicator;
    TextView newestTabText;
    TextView hotTabText;

    ConvenientBanner banner;
    private View slideView;
    List<SubjectBannerItem> bannerItems;
    /**
     * Last successful reply; while it is null, refreshTabs only redraws the current items.
     */
    SubjectListGsonBean subjectData;
    int selectedTab = 0; // 0.最热 1.最新
    String subjectKey;

    JsonResponseHandler<ResponseSubjectListBean> dataCallback = new SubjectDataCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        slideView = activity.getLayoutInflater().inflate(R.layout.item_home_subject_slide, null);
        bannerItems = new ArrayList<>();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_subject, null);
    }

    /**
     * Adds the footer layout below the list rows.
     */
    private void addListFooter() {
        View footer;
        footer = activity.getLayoutInflater().inflate(R.layout.footer_base, null);
        listView.addFooterView(footer);
    }

    /**
     * Inflates the list header and keeps its banner and tab views in fields, which
     * SubjectDataCallback and refreshTabs change later.
     */
    private View createHeaderView() {
        View header = activity.getLayoutInflater().inflate(R.layout.header_subject_listview, null, true);
        banner = (ConvenientBanner) header.findViewById(R.id.header_subject_listview_banner);
        // Banner height is half the screen width, for example 540 px on a 1080 px wide screen.
        // This matches the 2:1 aspect ratio SubjectBannerFactory sets on each slide.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(context) / 2);
        banner.setLayoutParams(lp);
        hotTabText = (TextView) header.findViewById(R.id.header_subject_listview_tab_hot_text);
        newestTabText = (TextView) header.findViewById(R.id.header_subject_listview_tab_newest_text);
        newestTabIndicator = header.findViewById(R.id.header_subject_listview_tab_newest_indicator);
        hotTabIndicator = header.findViewById(R.id.header_subject_listview_tab_hot_indicator);
        return header;
    }

    @Override
    protected void setupViews(View view) {
        contentView = view.findViewById(R.id.home_subject_content);
        listView = (ListView) view.findViewById(R.id.home_subject_listview);
        // Header and footer are both added before setAdapter below, because older ListView
        // versions reject header or footer views added after an adapter is set.
        listView.addHeaderView(createHeaderView());
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.home_subject_refresh_layout);
        refreshLayout.setPtrHandler(new SubjectRefreshHandler(this));
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // The reply ends in refreshTabs, which uses adapter, so adapter must be set before that
        // reply is handled.
        refreshLayout.autoRefresh();
        addListFooter();
        adapter = new SubjectListAdapter(context, items);
        listView.setAdapter(adapter);
    }

    /**
     * selectedTab 0 highlights the hot tab and shows getHottestlist; 1 highlights the newest tab
     * and shows getNewestlist. Any other value leaves the tabs and items as they were but still
     * redraws.
     */
    final void refreshTabs() {
        if (subjectData != null) {
            if (selectedTab == 0) {
                hotTabIndicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                newestTabIndicator.setBackgroundColor(context.getResources().getColor(R.color.title_white));
                hotTabText.setTextColor(context.getResources().getColor(R.color.title_white));
                newestTabText.setTextColor(
                        context.getResources().getColor(R.color.dividerLine));
                items.clear();
                items.addAll(subjectData.getHottestlist());
            } else if (selectedTab == 1) {
                hotTabIndicator.setBackgroundColor(context.getResources().getColor(R.color.title_white));
                newestTabIndicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                hotTabText.setTextColor(
                        context.getResources().getColor(R.color.dividerLine));
                newestTabText.setTextColor(context.getResources().getColor(R.color.title_white));
                items.clear();
                items.addAll(subjectData.getNewestlist());
            }
        }
        // Runs even when subjectData is null, so the list is redrawn with its current items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        Logger.debug(TAG, "Subject onResume");
        super.onResume();
        // 3000 ms between pages. banner comes from setupViews, so setupViews must have run before
        // onResume.
        banner.startTurning(3000L); // 开始自动翻页
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the turning started in onResume, so the banner does not keep paging while the page
        // is hidden.
        banner.stopTurning();
    }

    @Override
    protected void loadData() {

        listView.setOnItemClickListener(new SubjectItemClickListener(this));
    }
}
