/*
 * Shows stories from followed users in a pull-to-refresh list and keeps their playback state in
 * step with the shared audio player. onCreate builds the items list and adapter. setupViews
 * attaches them, installs FollowRefreshHandler and starts an automatic refresh, whose reply
 * FollowDataCallback writes into that same items list. While resumed, the fragment is registered
 * with PlayManager, and its playback callbacks copy entry data into matching beans before
 * redrawing the list.
 */
package com.dranorex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.PlaceStoryAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseFragment;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Response.ResponseHomeFollow;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注页面
 */
public class HomeFollowFragment extends BaseFragment implements PlaybackListener {
    private static final String TAG = HomeFollowFragment.class.getSimpleName();
    ListView listView;

    PtrClassicFrameLayout refreshLayout;
    PlaceStoryAdapter adapter;
    List<PlaceShowStoryGsonBean> items;

    private View rootView;
    /**
     * Shared with FollowRefreshHandler, which passes it to each request it starts.
     */
    JsonResponseHandler<ResponseHomeFollow> dataCallback = new FollowDataCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before any view exists, so the adapter and FollowDataCallback share this one list
        // instance.
        items = new ArrayList<>();

        adapter = new PlaceStoryAdapter(context, items, -1, 18);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_follow_list, null);
    }

    @Override
    protected void setupViews(View view) {
        rootView = view;
        listView = (ListView) view.findViewById(R.id.home_follow_listview);
        listView.setAdapter(adapter);

        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.home_follow_refresh_layout);
        refreshLayout.setPtrHandler(new FollowRefreshHandler(this));
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Starts the first load at once instead of waiting for a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void loadData() {
        listView.setOnItemClickListener(new FollowItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, matched by removeListener there.
        PlayManager.getInstance().addListener(this);
        // Called after addListener, so this fragment is already among the listeners it reaches.
        PlayManager.getInstance().notifyAllListeners();
    }

    @Override
    public void onPause() {
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    public void onEntryChanged(AudioEntry newEntry) {
        if (adapter != null) {
            List<PlaceShowStoryGsonBean> list = adapter.getItems();
            // List.indexOf calls newEntry.equals on each bean, so a bean is found only if the
            // entry's equals accepts it. A result of -1 means no match.
            int index = list.indexOf(newEntry);
            if (index != -1) {
                list.get(index).init(newEntry);
            }
            // Redraws even when no bean matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> list, AudioEntry currentEntry) {
        Logger.debug(TAG, "onPlayListUpdate");
        Logger.debug(TAG, currentEntry.toString());
        // The current entry is first updated inside the player's list. Then each adapter bean with
        // an equal entry in that list copies its state. If the current entry is not in the list,
        // nothing is updated or redrawn.
        int index = list.indexOf(currentEntry);
        if (index != -1) {
            list.get(index).init(currentEntry);
            if (adapter != null) {
                for (PlaceShowStoryGsonBean bean : adapter.getItems()) {
                    // index is reused for each bean; a bean with no equal entry keeps its old
                    // state.
                    index = list.indexOf(bean);
                    if (index != -1) {
                        Logger.debug(TAG, " have item ");
                        bean.init(list.get(index));
                    }
                }
                Logger.debug(TAG, "adapter notify ");
                adapter.notifyDataSetChanged();
            }

        }
    }

    public void showEmptyView() {
        // The hint toast appears only when the adapter reports zero rows.
        if (adapter.getCount() == 0) {
            ToastUtils.showToastResId(context, R.string.empty_hint);
        }
    }

}
