/*
 * Lists the subjects the user has published or joined, under a header with an auto-turning banner
 * and two tabs. onCreate creates the item and group lists, sets the layout and requests the user's
 * subject data through SubjectMeCallback. updateTabs copies the publish or join list of the loaded
 * data into the items list shared with the adapter, depending on tabIndex. a builds one banner
 * page for each group position. The banner turns only between onResume and onPause.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.adapter.SubjectListAdapter;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.SubjectGroupListItem;
import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.bean.GsonBean.SubjectMeGsonBean;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponseSubjectMeBean;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectMeActivity extends BaseFragmentActivity implements com.bigkoo.convenientbanner.c {

    private ListView listView;
    /**
     * The same list instance is given to the adapter, and updateTabs refills it in place.
     */
    private List<SubjectListItem> items;
    private SubjectListAdapter adapter;

    /**
     * a reads this list by position, so every position the banner asks for must be below its size.
     */
    private List<SubjectGroupListItem> groups;

    /**
     * Null until a response is stored; until then updateTabs only refreshes the adapter.
     */
    SubjectMeGsonBean subjectMe;
    /**
     * 0 selects the publish list and 1 the join list; other values leave the items unchanged.
     */
    int tabIndex = 0;
    private JsonResponseHandler<ResponseSubjectMeBean> responseCallback
            = new SubjectMeCallback(this);
    View headerView;
    View placeholderView;

    //interface component
    TextView publishTab;
    TextView joinTab;
    View publishTabBg;
    View joinTabBg;

    ConvenientBanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        groups = new ArrayList<>();
        setContentView(R.layout.activity_subject_me);
        ApiRequests.getSubjectUsers(context, new CommonRequestPrm(), responseCallback);
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new SubjectListItemClickListener(this));
    }

    @Override
    protected void initViews() {
        toolbar.setTitleText(context.getString(R.string.label_me_subject));
        headerView = findViewById(R.id.header_view);
        placeholderView = findViewById(R.id.layout_loading);
        listView = (ListView) findViewById(R.id.list_subject);
        // Header and footer are added before setAdapter, which older Android versions require.
        listView.addHeaderView(createHeader());
        addFooterView();

        adapter = new SubjectListAdapter(context, items);
        listView.setAdapter(adapter);

    }

    private void addFooterView() {
        listView.addFooterView(getLayoutInflater().inflate(R.layout.footer_simple_list, null));
    }

    private View createHeader() {
        View view = getLayoutInflater().inflate(R.layout.header_subject_me, null, true);

        banner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        // The banner is half as tall as the screen is wide, for example 540 px on a 1080 px
        // screen, which fits the 2:1 pages made in a.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context) / 2);
        banner.setLayoutParams(params);

        publishTab = (TextView) view.findViewById(R.id.publishTab);
        joinTab = (TextView) view.findViewById(R.id.joinTab);

        joinTab.setText(R.string.label_subject_join_a);
        publishTab.setText(R.string.active_publish);

        joinTabBg = view.findViewById(R.id.joinTabBg);
        publishTabBg = view.findViewById(R.id.publishTabBg);

        return view;
    }


    /**
     * Switches the highlight between the two tabs and reloads items from the matching list. For
     * example, tabIndex 1 replaces the items with the join list. The adapter is refreshed even
     * when no data has loaded yet.
     */
    final void updateTabs() {
        if (subjectMe != null) {
            if (tabIndex == 0) {
                publishTabBg.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                joinTabBg.setBackgroundColor(context.getResources().getColor(R.color.defaultBackgroundColor));
                publishTab.setTextColor(context.getResources().getColor(R.color.defaultBackgroundColor));
                joinTab.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

                items.clear();
                items.addAll(subjectMe.getPublishlist());
            } else if (tabIndex == 1) {

                publishTabBg.setBackgroundColor(context.getResources().getColor(R.color.defaultBackgroundColor));
                joinTabBg.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                publishTab.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                joinTab.setTextColor(context.getResources().getColor(R.color.defaultBackgroundColor));

                items.clear();
                items.addAll(subjectMe.getJoinlist());
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    /**
     * creates the banner page for the group at the given position
     */
    @Override
    public Object a(ViewGroup parent, int position) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        // Each page fills the width and takes its height from the 2:1 aspect ratio set below.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setAspectRatio(2f);

        SubjectGroupListItem item = groups.get(position);
        Logger.debug("SubjectSquare", item.getImageurl());
        DraweeUtils.setImageUrl(view, item.getImageurl());

        // The click listener gets this activity and the group of this page.
        view.setOnClickListener(new SubjectGroupClickListener(this, item));
        return view;

    }


    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with banner.stopTurning() in onPause, so the two calls follow the activity's resume
        // and pause.
        banner.startTurning(3000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps the banner from turning pages while the activity is paused.
        banner.stopTurning();
    }
}
