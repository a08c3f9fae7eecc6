/*
 * Runs a search for the key passed in the intent and lists the matching place, user and stories in
 * one ListView. onCreate reads the key and title extras, and onContentSet sends the request with a
 * SearchResultResponseHandler that holds this activity. showResults turns searchResult into three
 * lists, gives the stories to PlayManager and installs a new SearchResultAdapter. Between onResume
 * and onPause the activity is a PlayManager listener, and the two playback callbacks copy playback
 * state into the adapter's story beans before refreshing the list.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dranorex.R;
import com.dranorex.adapter.SearchResultAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.SearchGsonBean;
import com.dranorex.bean.GsonBean.SearchPlaceGsonBean;
import com.dranorex.bean.GsonBean.SearchStoryGsonBean;
import com.dranorex.bean.GsonBean.SearchUserGsonBean;
import com.dranorex.bean.Request.RequestSearch;
import com.dranorex.http.ApiRequests;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the places, users and stories found for a search key.
 */
public class SearchResultListActivity extends BaseFragmentActivity implements PlaybackListener {

    /**
     * Log tag, used only by the debug line in onPlaylistChanged.
     */
    String tag = "SearchResultListActivity";
    SearchGsonBean searchResult;
    /**
     * search query keyword
     */
    private String searchKey;

    /**
     * toolbar title
     */
    private String title;

    /**
     * search results list
     */
    private ListView resultListView;

    /**
     * A new adapter replaces this one on every showResults call, and both playback callbacks read
     * stories from it rather than from storyList.
     */
    private SearchResultAdapter adapter;

    /**
     * showResults adds at most the one place from the result, so this list has zero or one
     * entries.
     */
    private List<SearchPlaceGsonBean> placeList;

    /**
     * Like placeList, this holds zero or one user.
     */
    private List<SearchUserGsonBean> userList;

    /**
     * The same list instance goes to PlayManager.setEntries and to the adapter constructor.
     */
    private List<SearchStoryGsonBean> storyList;

    private ToolbarNormal normalToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives null, which then goes into RequestSearch and to the toolbar title.
        searchKey = getIntent().getStringExtra("extra_string_search_key");
        title = getIntent().getStringExtra("extra_string_title");

        // This is created before the layout is set, so searchResult is never null afterwards.
        // showResults reads it without a check.
        searchResult = new SearchGsonBean();
        setContentView(R.layout.activity_search_result);

    }

    @Override
    protected void onContentSet() {
        super.onContentSet();

        //search and get result
        ApiRequests.searchPlaces(context,
                new RequestSearch(searchKey),
                new SearchResultResponseHandler(this));
    }

    /**
     * open the search result page with the current result
     */
    @Override
    protected void onActionClicked() {
        if (searchResult != null) {
            IntentNavigator.openSearchResult(context, new Intent(), title, searchResult);
        }
    }

    /**
     * set up the toolbar and get the {@link #resultListView} from view
     */
    @Override
    protected void initViews() {
        // The toolbar from the base class must be a ToolbarNormal or this cast throws;
        // setMenuButtonIcon needs this subtype.
        normalToolbar = (ToolbarNormal) toolbar;

        normalToolbar.setMenuButtonIcon(R.drawable.ic_menu_search_black);
        toolbar.setTitleText(title);

        // showResults sets its adapter on this view, so it must be found before any result is
        // shown.
        resultListView = (ListView) findViewById(R.id.result_list_view);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayManager.getInstance().addListener(this);
        // Registering and then notifying right away lets the list show the current playback state
        // as soon as the screen returns.
        PlayManager.getInstance().notifyAllListeners();
    }

    @Override
    protected void onPause() {
        // Leaving this screen stops the playback service, and removing the listener means no
        // callbacks reach the activity while it is paused.
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    /**
     * Builds fresh lists on each call. For example, a result with a place, no user and three
     * stories gives lists of sizes 1, 0 and 3. If the story list is null or empty, PlayManager's
     * entries are left as they were and storyList stays empty.
     */
    final void showResults() {
        placeList = new ArrayList<>();
        userList = new ArrayList<>();
        storyList = new ArrayList<>();

        SearchPlaceGsonBean place = searchResult.getPlace();
        if (place != null) {
            placeList.add(place);
        }
        SearchUserGsonBean user = searchResult.getUser();
        if (user != null) {
            userList.add(user);
        }
        List<SearchStoryGsonBean> storylist = searchResult.getStorylist();
        if (storylist != null && storylist.size() > 0) {
            storyList.clear();
            storyList.addAll(storylist);
            PlayManager.getInstance().setEntries(storyList);
        }

        // put search result data to list
        adapter = new SearchResultAdapter(context, placeList, userList, storyList);


        // set result list adapter
        resultListView.setAdapter(adapter);
    }

    /**
     * Looks up the story equal to the changed entry with indexOf, so matching relies on equals
     * between the story bean and AudioEntry. The list is refreshed even when no story matches.
     */
    @Override
    public void onEntryChanged(final AudioEntry newEntry) {
        // The adapter is null until showResults has run, so playback events before the
        // first result are ignored.
        if (adapter != null) {
            List<SearchStoryGsonBean> list = adapter.getStories();
            int index = list.indexOf(newEntry);
            if (index != -1) {
                list.get(index).init(newEntry);
            }

            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Does nothing unless current is in the playlist. It first copies current's state into the
     * playlist's own entry, then gives every adapter story the state of its matching playlist
     * entry. The adapter is refreshed only in that case.
     */
    @Override
    public void onPlaylistChanged(List<AudioEntry> playlist, AudioEntry current) {
        int index = playlist.indexOf(current);
        if (index != -1) {
            AudioEntry entry = playlist.get(index);
            entry.init(current);
            if (adapter != null) {
                List<SearchStoryGsonBean> lst = adapter.getStories();
                for (SearchStoryGsonBean story : lst) {
                    // index is reused here to hold each story's position in the playlist.
                    index = playlist.indexOf(story);
                    if (index != -1) {
                        story.init(playlist.get(index));
                    }
                }
                Logger.debug(tag, "adapter notify ");
                adapter.notifyDataSetChanged();
            }

        }
    }

}
