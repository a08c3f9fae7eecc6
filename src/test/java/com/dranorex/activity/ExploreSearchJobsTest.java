/*
 * Robolectric tests of the explore map, the search screen, the search result list and the result
 * map, run against the AppTestSupport backend. Stories and users come from the package-private
 * helpers of HomeFeedJobsTest. Screens are reached by clicking through from HomeActivity and
 * calling AppTestSupport.followNext, and private fields such as the marker maps are read by
 * reflection through AppTestSupport.field. The static counter behind seed() makes place names and
 * labels differ between tests, so what each test searches for or waits on is its own data.
 * Asynchronous loads are awaited by polling with waitFor.
 */
package com.dranorex.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.bean.MapMarkItem;
import com.dranorex.bean.User;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

/** J17-J20: exploring places on the map, searching by label or keyword, the result list and map. */
@RunWith(RobolectricTestRunner.class)
public class ExploreSearchJobsTest {
    /**
     * Runs before each test so every test has the backend the helpers call.
     */
    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    /**
     * Linear scan of a marker map for the first item with the given placeid, or null. It is
     * polled, because markers are added while the explore data loads.
     */
    private static Map.Entry<Marker, ? extends MapMarkItem> markerAt(Map<Marker, ? extends MapMarkItem> markers, int placeId) {
        for (Map.Entry<Marker, ? extends MapMarkItem> e : markers.entrySet()) if (e.getValue().getPlaceid() == placeId) return e;
        return null;
    }

    /**
     * Pops the next started activity, so each call sees only the screen opened since the previous
     * call.
     */
    private static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void exploreFromHomeShowsPlacesNearbyAndLocalWithInfoWindowLinks() {
        String[] author = HomeFeedJobsTest.user();
        // The place name gets the seed so that this test's place differs from those created by
        // other tests in the run.
        int storyId = HomeFeedJobsTest.story(author, "Harbour tale", "sea", "Harbour" + seed(), 22.3, 114.2);
        int placeId = AppTestSupport.api("story/detail", "storyid", "" + storyId).get("placeid").getAsInt();
        HomeActivity home = HomeFeedJobsTest.home();
        home.findViewById(R.id.home_search_layout).performClick();
        ExploreActivity explore = (ExploreActivity) AppTestSupport.followNext(home);
        // The reflected map is the activity's own object, so the waitFor below sees markers as
        // they are added.
        Map<Marker, MapMarkItem> markers = AppTestSupport.field(explore, ExploreActivity.class, "markerBeans");
        AppTestSupport.waitFor(() -> markerAt(markers, placeId) != null);
        Map.Entry<Marker, ? extends MapMarkItem> entry = markerAt(markers, placeId);
        // Builds the info window for that marker through the activity's adapter; its clickable
        // areas are then tapped one by one.
        View window = explore.infoWindowAdapter.getInfoWindow(entry.getKey());
        window.findViewById(R.id.username_layout).performClick();
        Intent user = next(explore);
        assertEquals(UserShowActivity.class.getName(), user.getComponent().getClassName());
        // author[1] is the userinfoid in HomeFeedJobsTest's {phone, userinfoid, sid} layout.
        assertEquals(Integer.parseInt(author[1]), user.getIntExtra("extra_user_infro_id", -1));
        window.findViewById(R.id.place_desc).performClick();
        Intent place = next(explore);
        assertEquals(PlaceShowActivity.class.getName(), place.getComponent().getClassName());
        assertEquals(placeId, place.getIntExtra("extra_int_place_id", -1));
        window.findViewById(R.id.play).performClick();
        // The play area starts a service on the application rather than an activity.
        assertNotNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Puts the saved user position about 0.0005 degrees from the story, so a nearby search
        // around the user includes the place.
        User.saveUserLATPref(explore, 22.3005);
        User.saveUserLNGPref(explore, 114.2005);
        // Clearing exploreList first lets waitFor tell when the tab3 load has replaced it.
        explore.exploreList = null;
        explore.findViewById(R.id.tab3).performClick();
        AppTestSupport.waitFor(() -> explore.exploreList != null);
        assertNotNull(markerAt(markers, placeId));
        // After a nearby search the map has one circle, read from AMap's private circles list.
        assertEquals(1, ((List<?>) AppTestSupport.field(explore.aMap, AMap.class, "circles")).size());

        // leaving the screen and coming back asks for location updates again
        LocationManager locations = (LocationManager) explore.getSystemService(Context.LOCATION_SERVICE);
        // The listener count must be the same after pause and resume, so resuming neither leaves a
        // duplicate listener nor loses one.
        int listening = Shadows.shadowOf(locations).getLocationUpdateListeners().size();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(explore);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(explore);
        assertEquals(listening, Shadows.shadowOf(locations).getLocationUpdateListeners().size());
        // an empty result where nothing is near leaves only the user's own marker
        User.saveUserLATPref(explore, 1.0);
        User.saveUserLNGPref(explore, 1.0);
        explore.exploreList = null;
        explore.findViewById(R.id.tab3).performClick();
        AppTestSupport.waitFor(() -> explore.exploreList != null);
        // With nothing near, the map's marker list holds a single marker, the user's own.
        assertEquals(1, ((List<?>) AppTestSupport.field(explore.aMap, AMap.class, "markers")).size());
    }

    /**
     * Returns the first child whose text equals the given label, or null. Every child is cast to
     * TextView, so any other child type throws.
     */
    private static View chip(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) return group.getChildAt(i);
        }
        return null;
    }

    @Test
    public void searchByLabelChipOrTypedKeywordOpensTheResultList() {
        // A label such as "lbl0x437": the seed plus the last three digits of nanoTime keep it
        // different from other tests' labels.
        String label = "lbl" + seed() + "x" + System.nanoTime() % 1000;
        // Each call publishes as a new user, so the label is used by three stories from three
        // authors.
        for (int i = 0; i < 3; i++) HomeFeedJobsTest.story("Lantern tale", label, "Lantern St", 23.1, 113.3);
        HomeActivity home = HomeFeedJobsTest.home();
        home.findViewById(R.id.home_search_layout).performClick();
        ExploreActivity explore = (ExploreActivity) AppTestSupport.followNext(home);
        // On the explore screen tab2 opens SearchActivity.
        explore.findViewById(R.id.tab2).performClick();
        SearchActivity search = (SearchActivity) AppTestSupport.followNext(explore);
        ViewGroup labels = (ViewGroup) search.findViewById(R.id.searchLabelLayout);
        AppTestSupport.waitFor(() -> chip(labels, label) != null);
        chip(labels, label).performClick();
        Intent byLabel = next(search);
        assertEquals(SearchResultListActivity.class.getName(), byLabel.getComponent().getClassName());
        // A label chip passes its label with a trailing comma as the search key, for example
        // "lbl0x437,".
        assertEquals(label + ",", byLabel.getStringExtra("extra_string_search_key"));
        EditText input = (EditText) search.findViewById(R.id.toolbar_normal_et_search_input);
        search.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        // With the input still empty, the menu button starts nothing.
        assertNull(next(search));
        input.setText("Lantern");
        search.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        assertEquals("Lantern", next(search).getStringExtra("extra_string_search_key"));
        // The keyboard's search action starts the same search as the menu button, with the same
        // key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Lantern", next(search).getStringExtra("extra_string_search_key"));
    }

    @Test
    public void resultListRowsLikeAndFavouriteOnceThenShowTheStoriesOnTheMap() {
        // The place name gets the seed and part of nanoTime, so the search below matches only this
        // test's story.
        String place = "Bell Tower " + seed() + System.nanoTime() % 1000;
        int storyId = HomeFeedJobsTest.story("Bell tale", "bell", place, 34.2, 108.9);
        HomeActivity home = HomeFeedJobsTest.home();
        home.findViewById(R.id.home_search_layout).performClick();
        Activity explore = AppTestSupport.followNext(home);
        // The explore toolbar's menu button also opens SearchActivity, the same screen tab2
        // reaches in the previous test.
        explore.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        Activity search = AppTestSupport.followNext(explore);
        ((EditText) search.findViewById(R.id.toolbar_normal_et_search_input)).setText(place);
        search.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        SearchResultListActivity results = (SearchResultListActivity) AppTestSupport.followNext(search);
        ListView list = (ListView) results.findViewById(R.id.result_list_view);
        // A single matching story yields two rows: row 0 contains the place name, and row 1 is the
        // story row whose actions are tapped.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(HomeFeedJobsTest.texts(list.getAdapter().getView(0, null, list)).contains(place));
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.like_area).performClick();
        android.app.Dialog liked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first like shows a dialog whose content view's first child holds the success text.
        assertEquals("点赞成功", ((TextView) ((ViewGroup) liked.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        row.findViewById(R.id.favourite_area).performClick();
        // Favouring is checked on the backend by polling favouritecount; the earlier like is then
        // visible as attitudecount 1.
        AppTestSupport.waitFor(() -> AppTestSupport.api("story/detail", "storyid", "" + storyId).get("favouritecount").getAsInt() == 1);
        assertEquals(1, AppTestSupport.api("story/detail", "storyid", "" + storyId).get("attitudecount").getAsInt());
        // A fresh view is built from the adapter so the row reflects the like; tapping like again
        // must show a ToastDialog.
        row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.like_area).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.dranorex.ui.ToastDialog);
        row.findViewById(R.id.description).performClick();
        assertEquals(storyId, next(results).getIntExtra("extra_int_story_id", -1));
        results.findViewById(R.id.toolbar_normal_iv_menu).performClick();
        // The toolbar's image menu opens SearchResultActivity, and its reflected markerMap holds
        // one marker for the story.
        SearchResultActivity map = (SearchResultActivity) AppTestSupport.followNext(results);
        Map<Marker, MapMarkItem> markers = AppTestSupport.field(map, SearchResultActivity.class, "markerMap");
        assertEquals(1, markers.size());
        assertEquals(storyId, markers.values().iterator().next().getStoryid());
    }

    @Test
    public void resultMapWithoutAResultCloses() {
        // Only create() is run: without result extras the map screen finishes straight away.
        assertTrue(Robolectric.buildActivity(SearchResultActivity.class, new Intent()).create().get().isFinishing());
    }

    /**
     * Shared by seed(). Being static, it keeps counting across the tests of one run.
     */
    private static int counter;

    private static int seed() {
        return counter++;
    }
}
