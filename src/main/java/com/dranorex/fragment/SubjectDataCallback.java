/*
 * Applies the subject page reply to HomeSubjectFragment. Status 1 stores the result, refills and
 * shows or hides the banner, sets up the tabs and reveals the content. Any other status shows a
 * no-internet toast. The tab listeners and banner factory it creates hold this callback to reach
 * the fragment, and onFinish closes the refresh header.
 */
package com.dranorex.fragment;

import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.bean.Response.ResponseSubjectListBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

import java.util.List;

class SubjectDataCallback extends JsonResponseHandler {
    final HomeSubjectFragment outerFragment;

    SubjectDataCallback(HomeSubjectFragment fragment) {
        super();
        outerFragment = fragment;
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseSubjectListBean.class;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(Object response) {
        handleSubjectResponse((ResponseSubjectListBean) response);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        outerFragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    public void handleSubjectResponse(ResponseSubjectListBean response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            outerFragment.subjectData = response.getResult();
            List<SubjectBannerItem> listItems = outerFragment.subjectData.getSubjectbannerlist();
            // A null or empty banner list keeps the previous bannerItems, so earlier slides stay
            // after a reply without banners.
            if (listItems != null && listItems.size() > 0) {
                outerFragment.bannerItems.clear();
                outerFragment.bannerItems.addAll(listItems);
            }
            if ((outerFragment.bannerItems != null) && (outerFragment.bannerItems.size() > 0)) {
                outerFragment.banner.setVisibility(View.VISIBLE);
                outerFragment.banner.a(new SubjectBannerFactory(this)).a(
                        com.bigkoo.convenientbanner.e.DefaultTransformer);
                // The calls below run only when getPageViewsSize differs from the number of banner
                // items, for example 3 against 5; with equal counts they are skipped.
                if (outerFragment.banner.getPageViewsSize() != outerFragment.bannerItems.size()) {
                    outerFragment.banner.a(outerFragment.bannerItems.size())
                            .a(new int[]{R.drawable.ic_page_indicator,
                                    R.drawable.ic_page_indicator_focused});
                }
            } else {
                // Hidden when there are no banner items at all, and shown again once a reply has
                // some.
                outerFragment.banner.setVisibility(View.GONE);
            }
            // Without a hottest list, the page switches to the newest tab and hides both tab texts
            // and indicators; refreshTabs would otherwise read a null hottest list. selectedTab
            // stays 1 after this.
            if (outerFragment.subjectData.getHottestlist() == null) {
                outerFragment.selectedTab = 1;
                outerFragment.newestTabIndicator.setVisibility(View.GONE);
                outerFragment.hotTabText.setVisibility(View.GONE);
                outerFragment.hotTabIndicator.setVisibility(View.GONE);
                outerFragment.newestTabText.setVisibility(View.GONE);
            }
            // New listeners are made on each reply, and setOnClickListener replaces the ones set
            // by earlier replies.
            outerFragment.hotTabText.setOnClickListener(new HotTabClickListener(this));
            outerFragment.newestTabText.setOnClickListener(new NewestTabClickListener(this));
            // Runs after selectedTab may have changed above, so the items match the tab the user
            // sees.
            outerFragment.refreshTabs();
            outerFragment.contentView.setVisibility(View.VISIBLE);
        } else {
            // Every status other than 1 produces the same no_internet toast, whatever the cause.
            ToastUtils.showToastResId(outerFragment.context, R.string.no_internet);
        }
    }
}
