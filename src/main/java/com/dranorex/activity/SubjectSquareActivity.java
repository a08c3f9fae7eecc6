/*
 * Shows the topic list for one group: a header with a banner and two tabs ("hottest" and
 * "newest"), the list itself and a footer row. onCreate reads the group id and title from the
 * intent, makes the item lists and sends the list request, which SubjectSquareCallback answers.
 * refreshTabs copies the chosen tab's items from listData into the list the adapter shows. Method
 * a builds one banner page for each banner item, and the banner rotates only while the activity is
 * resumed.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.bean.GsonBean.SubjectListGsonBean;
import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.bean.Request.RequestSubjectList;
import com.dranorex.bean.Response.ResponseSubjectListBean;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectSquareActivity extends BaseFragmentActivity implements com.bigkoo.convenientbanner.c {

	private String groupId, title;
	private ListView listView;

	TextView newestTab, hottestTab;
	View newestIndicator, hottestIndicator;
	SubjectListGsonBean listData;
	View topBar;

	ConvenientBanner banner;
	List<SubjectBannerItem> bannerItems;

	/**
	 * Built during construction, so it exists before onCreate sends the list request with it.
	 */
	private JsonResponseHandler<ResponseSubjectListBean> responseListener = new SubjectSquareCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		groupId = getIntent().getStringExtra("extra_string_subject_groupid_id");
		title = getIntent().getStringExtra("extra_string_title");
		// Both lists are created before setContentView because initViews hands items to the
		// adapter.
		items = new ArrayList<SubjectListItem>();
		bannerItems = new ArrayList<SubjectBannerItem>();
		setContentView(R.layout.activity_subject_square);
		RequestSubjectList requestPrm = new RequestSubjectList(groupId);
		ApiRequests.getSubjectList(context, requestPrm, responseListener);
	}

	@Override
	protected void initData() {
		listView.setOnItemClickListener(new SubjectSquareItemClickListener(this));
	}

	@Override
	protected void initViews() {
		// Falls back to a default title when the intent supplies no title or an empty one.
		if (!TextUtils.isEmpty(title)) {
			toolbar.setTitleText(title);
		} else {
			toolbar.setTitleText(context.getString(R.string.view_all_story));
		}
		topBar = findViewById(R.id.toolbar_bar_layout);
		listView = (ListView) findViewById(R.id.activity_subject_square_list);
		// The header and footer are added before setAdapter, which older platform list views
		// require.
		listView.addHeaderView(createHeaderView());
		addFooterView();
		adapter = new SubjectListAdapter(context, items);
		listView.setAdapter(adapter);
	}

	private void addFooterView() {
		listView.addFooterView(getLayoutInflater().inflate(R.layout.view_default_item, null));
	}

	private View createHeaderView() {
		View view = getLayoutInflater().inflate(R.layout.view_subject_square_head, null, true);
		banner = (ConvenientBanner) view.findViewById(R.id.banner);
		// Banner height is half the screen width: a 1080-pixel-wide screen gives 540. This matches
		// the 2:1 aspect ratio of each banner image.
		ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context) / 2);
		banner.setLayoutParams(params);
		hottestTab = (TextView) view.findViewById(R.id.view_subject_square_head_hot_tab_text);
		newestTab = (TextView) view.findViewById(R.id.view_subject_square_head_new_tab_text);
		newestIndicator = view.findViewById(R.id.view_subject_square_head_new_tab_indicateor);
		hottestIndicator = view.findViewById(R.id.view_subject_square_head_hot_tab_indicateor);
		return view;
	}


	/**
	 * The adapter keeps this list, so refreshTabs changes its contents in place instead of
	 * replacing it.
	 */
	private List<SubjectListItem> items;
	private SubjectListAdapter adapter;

	int tabIndex = 0; // 0-hottest 1-newest

	/**
	 * With listData still null, only the adapter is notified and the tabs keep their colours. A
	 * tabIndex other than 0 or 1 changes nothing either.
	 */
	final void refreshTabs() {
		if (listData != null) {
			if (tabIndex == 0) {
				hottestIndicator.setBackgroundColor(context.getResources().getColor(R.color.red_str));
				newestIndicator.setBackgroundColor(context.getResources().getColor(R.color.bg_light_str));
				hottestTab.setTextColor(context.getResources().getColor(R.color.bg_light_str));
				newestTab.setTextColor(context.getResources().getColor(R.color.text_light_grey_str));
				// Clears the list before copying, so switching tabs replaces the rows instead of
				// adding to them.
				items.clear();
				items.addAll(listData.getHottestlist());
			} else if (tabIndex == 1) {
				hottestIndicator.setBackgroundColor(context.getResources().getColor(R.color.bg_light_str));
				newestIndicator.setBackgroundColor(context.getResources().getColor(R.color.red_str));
				hottestTab.setTextColor(context.getResources().getColor(R.color.text_light_grey_str));
				newestTab.setTextColor(context.getResources().getColor(R.color.bg_light_str));
				items.clear();
				items.addAll(listData.getNewestlist());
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

	@Override
	public Object a(ViewGroup container, int position) {
		SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		simpleDraweeView.setLayoutParams(params);
		simpleDraweeView.setAspectRatio(2f);
		SubjectBannerItem item = bannerItems.get(position);
		Logger.log("SubjectSquare", item.getImageurl());
		DraweeUtils.setImageUrl(simpleDraweeView, item.getImageurl());
		simpleDraweeView.setOnClickListener(new SubjectBannerClickListener(this, item));
		return simpleDraweeView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Turns the banner page every 3000 ms while visible, and stops in onPause so it does not
		// keep turning in the background.
		banner.startTurning(3000L);
	}

	@Override
	protected void onPause() {
		super.onPause();
		banner.stopTurning();
	}
}
