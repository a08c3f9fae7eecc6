package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.bean.Response.ResponseSubjectListBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

import java.util.List;

class SubjectSquareCallback extends JsonResponseHandler {
	final SubjectSquareActivity activity;

	SubjectSquareCallback(SubjectSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		handleResponse((ResponseSubjectListBean) object);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showProgressDialog(R.string.loading);
		// The top bar stays hidden until a status-1 reply arrives. Any other status leaves it
		// gone.
		activity.topBar.setVisibility(View.GONE);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissProgressDialog();
	}

	public void handleResponse(ResponseSubjectListBean bean) {
		super.onSuccess(bean);
		if (bean.getStatus() == 1) {
			activity.listData = bean.getResult();
			List<SubjectBannerItem> bannerList = activity.listData
					.getSubjectbannerlist();
			// Banner items are replaced only when the server sends a non-empty list. An empty or
			// missing list keeps the items from any earlier load.
			if(bannerList != null && bannerList.size() > 0){
				activity.bannerItems.clear();
				activity.bannerItems.addAll(bannerList);
			}
			// With no banner items at all, the banner view is hidden instead of being configured.
			if(activity.bannerItems != null && activity.bannerItems.size() > 0){
				activity.banner.a(activity).a(
					activity.bannerItems.size())
					.a(new int[]{R.drawable.point_gray_n,R.drawable.point_gray_s})
					.a(com.bigkoo.convenientbanner.e.DefaultTransformer);
			}else{
				activity.banner.setVisibility(View.GONE);
			}
			List<SubjectListItem> newestlist = activity.listData
					.getNewestlist();
			List<SubjectListItem> hottestlist = activity.listData
					.getHottestlist();
			// Without a hottest list, tabIndex is set to 1 and all four tab and indicator views
			// are hidden.
			if(hottestlist == null){
				// only one
				activity.tabIndex = 1;
				activity.newestIndicator.setVisibility(View.GONE);
				activity.hottestTab.setVisibility(View.GONE);
				activity.hottestIndicator.setVisibility(View.GONE);
				activity.newestTab.setVisibility(View.GONE);
			}

			// New listeners are attached on every successful reply, replacing those set by an
			// earlier load.
			activity.hottestTab.setOnClickListener(new SubjectSquareHottestTabListener(this));
			activity.newestTab.setOnClickListener(new SubjectSquareNewestTabListener(this));

			activity.refreshTabs();
			activity.topBar.setVisibility(View.VISIBLE);
		} else {
			ToastUtils.showToastResId(activity.context,
					R.string.place_try);
		}
	}

	@Override
	protected Class<?> getRefectClass() {
		return ResponseSubjectListBean.class;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}
}
