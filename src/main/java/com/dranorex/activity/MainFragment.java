/*
 * Home content fragment that loads the index data, shows a banner, topic and empty-state areas,
 * and forwards its toolbar menu button to the host activity. The index request is sent once in
 * initData and again on every swipe refresh, always through the same indexCallback. Between
 * onResume and onPause the banner auto-turns and indexPage listens to PlayManager; onPause also
 * stops the playback service. The host must implement ActionCallback, since the menu click calls
 * it directly.
 */
package com.dranorex.activity;

import com.dranorex.R;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.base.BaseToolBarFragment;
import com.dranorex.bean.GsonBean.IndexGsonBean;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponseIndex;
import com.dranorex.bean.TopicItem;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.library.RefreshDirection;
import com.dranorex.library.SwipeRefreshListener;
import com.dranorex.library.SwipyRefreshLayout;
import com.dranorex.ui.index.IndexPage;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseToolBarFragment implements SwipeRefreshListener {
    static final String TAG = MainFragment.class.getSimpleName();

    /**
     * Null unless the host activity implements ActionCallback; onActionClick calls it without a
     * check, so the host must implement it.
     */
    private ActionCallback menuListener;
    private ToolbarNormal toolbar;

    SwipyRefreshLayout refreshLayout;

    private RelativeLayout topicLayout;
    private RelativeLayout bannerLayout;

    List<TopicItem> topics;

    private View emptyView;

    IndexPage indexPage;
    private ConvenientBanner banner;
    private ImageView titleIcon;

    IndexGsonBean indexData;

    private Handler handler = new RefreshHandler(this);
    private JsonResponseHandler<ResponseIndex> indexCallback = new IndexCallback(this);

    @Override
    protected void initData() {
        topics = new ArrayList<>();
        setContentLayout(R.layout.fragment_main);
        // The first index load happens here; onRefresh repeats the same request with a fresh
        // CommonRequestPrm and the same callback.
        ApiRequests.loadIndex(context, new CommonRequestPrm(), indexCallback);
    }

    @Override
    protected void initView(View view) {
        toolbar = (ToolbarNormal) getToolbar();
        toolbar.setBackButtonVisible(false);
        toolbar.setMenuButtonIcon(R.drawable.ic_settings_white);
        toolbar.setTitleIcon(R.drawable.title);

        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.layout_swiperefresh);
        refreshLayout.setOnRefreshListener(this);

        topicLayout = (RelativeLayout) view.findViewById(R.id.topicLayout);
        bannerLayout = (RelativeLayout) view.findViewById(R.id.ConvenientBannerLayout);

        emptyView = view.findViewById(R.id.emptyView);

        banner = (ConvenientBanner) view.findViewById(R.id.banner);
        // Banner height is half the screen width, giving a 2:1 box, e.g. a 1080-pixel-wide screen
        // gives a 540-pixel banner.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context) / 2));

        titleIcon = (ImageView) view.findViewById(R.id.titleIcon);

        indexPage = new IndexPage(view);
    }

    @Override
    protected void initListeners() {
        bannerLayout.setOnClickListener(new GreatUserListClickListener(this));
        topicLayout.setOnClickListener(new ExploreClickListener(this));
        emptyView.setOnClickListener(new ChoiceSiteClickListener(this));
        titleIcon.setOnClickListener(new CommonUserListClickListener(this));
    }

    @Override
    protected void onActionClick() {
        // In IndexActivity this either opens login or toggles the drawer, depending on login
        // state.
        menuListener.onComplete();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ActionCallback) {
            menuListener = (ActionCallback) activity;
        }
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // The direction is ignored, so pulling from either end reloads the whole index.
        ApiRequests.loadIndex(context, new CommonRequestPrm(), indexCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // indexPage is only registered as a play listener once initView has created it.
        if (indexPage != null) {
            PlayManager.getInstance().addListener(indexPage);
        }
        // Auto-turning restarts on every resume with a 3000 ms interval and is stopped again in
        // onPause.
        banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
        if (indexPage != null) {
            // Leaving the screen stops the playback service as well as removing the listener; both
            // are skipped if indexPage was never created.
            PlayController.getInstance(context).stopService();
            PlayManager.getInstance().removeListener(indexPage);
        }
    }
}
