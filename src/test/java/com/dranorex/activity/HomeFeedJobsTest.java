/*
 * Robolectric tests of HomeActivity: its tabs and buttons, location saving, double back to exit,
 * the square feed and its pull to refresh, the update download and install, the subject and
 * following tabs, the side drawer and guest mode. It also supplies the package-private helpers
 * that ExploreSearchJobsTest uses: user() returns {phone, userinfoid, sid}, story() publishes
 * straight to the backend, home() logs in through the app and follows to HomeActivity, and texts()
 * flattens a row's visible text. Lists create child rows only during layout, so row finders first
 * measure and lay them out at a fixed size before scanning. Backend effects are awaited by polling
 * with AppTestSupport.waitFor.
 */
package com.dranorex.activity;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Setting;
import com.dranorex.bean.User;
import com.dranorex.fragment.HomeSquareFragment;
import com.dranorex.fragment.HomeSubjectFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.StubBackend;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** J11-J16: the home shell, its square, subject and following feeds, the drawer, the update. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {
    /**
     * Static, so numbers stay unique across the tests of one run; several tests also put its
     * current value into titles.
     */
    private static int counter;

    @Before
    public void backend() {
        // Runs before each test so the register, login and publish helpers have a backend to call.
        AppTestSupport.backend();
    }

    static String phone() {
        // Its prefix differs from EntryJobsTest's, so the numbers made by the two classes never
        // coincide.
        return "1397101" + String.format("%04d", counter++);
    }

    /** A fresh account logged in on the backend: {phone, userinfoid, sid}. */
    static String[] user() {
        // register returns the new userinfoid, and login returns the sid; both go into the array
        // with the phone so callers can log in again through the app.
        String p = phone();
        int id = AppTestSupport.register(p, "secret1");
        return new String[]{p, "" + id, AppTestSupport.loginAs(p, "secret1").get("sid").getAsString()};
    }

    /** Publishes a story as a fresh user straight on the backend; returns its storyid. */
    static int story(String title, String label, String place, double lat, double lng) {
        // Each call registers a new author, so stories made this way never share a user.
        return story(user(), title, label, place, lat, lng);
    }

    static int story(String[] u, String title, String label, String place, double lat, double lng) {
        // The audio and image parts hold three bytes each. The coordinates are sent as text, for
        // example 30.1 becomes "30.1".
        return AppTestSupport.multipart("story/new", Map.of("audio/a.mp3", "xyz".getBytes(), "img/a.jpg", "xyz".getBytes()),
                "userinfoid", u[1], "sid", u[2], "latitude", "" + lat, "longitude", "" + lng, "placename", place, "title", title, "label", label)
                .get("storyid").getAsInt();
    }

    /** Logs a fresh user in through the login screen and opens Home as login does. */
    static HomeActivity home() {
        return home(user());
    }

    static HomeActivity home(String[] u) {
        // logIn drives the login screen. followNext then builds whatever it started, which must be
        // HomeActivity for the cast to hold.
        return (HomeActivity) AppTestSupport.followNext(AppTestSupport.logIn(u[0], "secret1"));
    }

    private static View listRow(ListView list, String text) {
        // An exact 1080 by 20000 layout makes the ListView create child views for every row that
        // fits, so rows below a normal screen can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static String texts(View v) {
        // Depth-first text of a view tree, with each TextView's text followed by "|"; a row with
        // title "A" and place "B" gives "A|B|". Callers match with contains, so a substring is
        // enough.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    private static void tapRow(ListView list, View row) {
        // Resolves the row's adapter position and id, so performItemClick fires the list's item
        // listener just as a real tap would.
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
    }

    static String next(Activity a) {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        // Returns the class name of the next started activity, or null when nothing was started,
        // and removes it from the queue.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static View squareRow(HomeActivity home, String title) {
        // Scans only the RecyclerView's attached children and compares each row's name view with
        // the title exactly.
        RecyclerView list = (RecyclerView) home.findViewById(R.id.home_square_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.name);
            if (title.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static View squareRowAfterLayout(HomeActivity home, String title) {
        View list = home.findViewById(R.id.home_square_recyclerview);
        // RecyclerView binds rows during layout, so layout is forced before every scan while the
        // feed loads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return squareRow(home, title);
    }

    @Test
    public void homeShellTabsButtonsLocationAndDoubleBack() {
        // Location permissions are granted before the activity is built, so HomeActivity sees them
        // from its first start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = home();
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_tabs);
        // Page 0 is the square feed and page 1 the subject list, checked by both title and
        // fragment type.
        assertEquals("广场", pager.getAdapter().getPageTitle(0));
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeSquareFragment);
        assertEquals("话题", pager.getAdapter().getPageTitle(1));
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof HomeSubjectFragment);
        // Each button's target is popped by next(), so every assertion checks only the screen that
        // click opened.
        home.findViewById(R.id.home_publish_layout).performClick();
        assertEquals(ChoiceSiteActivity.class.getName(), next(home));
        home.findViewById(R.id.home_message).performClick();
        assertEquals(GrateUserListActivity.class.getName(), next(home));
        home.findViewById(R.id.home_search_layout).performClick();
        assertEquals(ExploreActivity.class.getName(), next(home));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        // Delivers a network location to the activity's listeners; its latitude and longitude must
        // end up in the User preferences.
        Shadows.shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppTestSupport.waitFor(() -> User.getUserLATPref(home) == 31.2);
        assertEquals(121.5, User.getUserLNGPref(home), 1e-9);
        // The first back press only shows the toast asking for another press; the second press
        // finishes the activity.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void squareFeedShowsStoriesAndARowOpensItsStory() {
        // The title reuses the current counter value, which user() then increments, so this title
        // differs from the ones other tests build.
        String title = "Bridge tale " + counter;
        int storyId = story(title, "river", "Old Bridge", 30.1, 120.1);
        HomeActivity home = home();
        AppTestSupport.waitFor(() -> squareRowAfterLayout(home, title) != null);
        // The layout forced while waiting still holds, so the plain scan finds the row to click.
        squareRow(home, title).performClick();
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(storyId, detail.getIntExtra("extra_int_story_id", -1));
    }

    @Test
    public void pullingTheSquareFeedDownReloadsIt() {
        String first = "First tale " + counter;
        // An empty label is allowed; the story only has to appear in the feed.
        story(first, "", "Pier", 30.2, 120.2);
        HomeActivity home = home();
        PtrFrameLayout ptr = (PtrFrameLayout) home.findViewById(R.id.home_square_refresh_layout);
        AppTestSupport.waitFor(() -> squareRowAfterLayout(home, first) != null);
        String title = "Pulled tale " + counter;
        // Published after the feed has loaded, so it can only appear once the feed reloads.
        story(title, "", "Pier", 30.2, 120.2);
        ptr.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 1080, 1600);
        // Idling two seconds without a pull must not bring the new story, which shows that only
        // the gesture reloads.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(squareRowAfterLayout(home, title));
        long t = SystemClock.uptimeMillis();
        // Press at y 100, then 20 moves from y 120 to 880 in 40 pixel steps, then release at y 900
        // after one second: a long downward drag on the laid-out 1600 pixel frame.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 120; y <= 900; y += 40) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 500, y, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, 900, 0));
        AppTestSupport.waitFor(() -> squareRowAfterLayout(home, title) != null);
    }

    @Test
    public void updateOfferedByLoadDownloadsTheApkAndAsksToInstallIt() throws Exception {
        // A 5000-byte package whose length is compared with the installed file's length at the
        // end.
        File apk = File.createTempFile("xunji-2.0", ".apk");
        Files.write(apk.toPath(), new byte[5000]);
        // The property is set only while StubBackend starts and is cleared straight after, so only
        // that server offers the package.
        System.setProperty("stub.backend.apk", apk.getPath());
        StubBackend updates = StubBackend.start(0);
        System.clearProperty("stub.backend.apk");
        // The previous API base is saved so finally can restore it, and the server is stopped even
        // when an assertion fails.
        String base = System.getProperty("xunji.api.base");
        try {
            System.setProperty("xunji.api.base", updates.baseUrl());
            // requestLoad asks the update server for version data; the version URL preference
            // becoming non-empty shows the offer was stored.
            AbsApp.getInstance().requestLoad();
            AppTestSupport.waitFor(() -> !Setting.getVersionurlPref(RuntimeEnvironment.getApplication()).isEmpty());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // A HomeActivity created after that offer shows an AlertDialog; its positive button
            // starts the download.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
            Intent install = Shadows.shadowOf(home).getNextStartedActivity();
            // The install Intent carries the package-archive MIME type, and its data path points
            // at the downloaded copy of 5000 bytes.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(5000, new File(install.getData().getPath()).length());
            // a package no longer on the server fails with a message and installs nothing
            Files.delete(apk.toPath());
            HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.waitFor(() -> "请求失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(Shadows.shadowOf(again).peekNextStartedActivity());
        } finally {
            System.setProperty("xunji.api.base", base);
            updates.stop();
        }
    }

    @Test
    public void subjectsTabListsSubjectsAndAnItemOpensItsDetail() {
        String[] host = user();
        String name = "Rivers" + counter;
        // Creates the subject straight on the backend as another user and keeps its id to compare
        // with the detail Intent.
        int subjectId = AppTestSupport.api("subject/new", "userinfoid", host[1], "sid", host[2], "name", name).get("subjectid").getAsInt();
        HomeActivity home = home();
        ((ViewPager) home.findViewById(R.id.vp_tabs)).setCurrentItem(1);
        ListView list = (ListView) home.findViewById(R.id.home_subject_listview);
        AppTestSupport.waitFor(() -> listRow(list, name) != null);
        tapRow(list, listRow(list, name));
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(subjectId, detail.getIntExtra("extra_int_subject_id", -1));
    }

    @Test
    public void followingFeedShowsFollowedStoriesWithRowActions() {
        String[] author = user();
        String title = "Quay" + counter;
        // The unique string goes in as the place name, not the title, so the row is found by its
        // place text.
        int storyId = story(author, "Followed tale", "", title, 30.3, 120.3);
        String[] me = user();
        // me follows the author on the backend before logging in, so the following tab has a story
        // to show.
        AppTestSupport.api("user/follow", "userinfoid", me[1], "sid", me[2], "followid", author[1]);
        HomeActivity home = home(me);
        ((ViewPager) home.findViewById(R.id.vp_tabs)).setCurrentItem(2);
        ListView list = (ListView) home.findViewById(R.id.home_follow_listview);
        AppTestSupport.waitFor(() -> listRow(list, title) != null);
        // The attitude button on a following row records a like, which the test checks by polling
        // the story's attitudecount.
        listRow(list, title).findViewById(R.id.attitude_btn).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.api("story/detail", "storyid", "" + storyId).get("attitudecount").getAsInt() == 1);
        tapRow(list, listRow(list, title));
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(storyId, detail.getIntExtra("extra_int_story_id", -1));
    }

    @Test
    public void drawerShowsMyCountsAndItsLinksOpenTheirScreens() {
        String[] author = user();
        String[] me = user();
        // Following the author gives me a follow count of 1, which the drawer must show once its
        // data has loaded.
        AppTestSupport.api("user/follow", "userinfoid", me[1], "sid", me[2], "followid", author[1]);
        HomeActivity home = home(me);
        home.findViewById(R.id.home_menu).performClick();
        TextView follows = (TextView) home.findViewById(R.id.home_left_follow_text_count);
        AppTestSupport.waitFor(() -> follows.getText().toString().equals("关注 : 1"));
        // Tapping the name opens the user page for the logged-in account itself.
        home.findViewById(R.id.home_left_name_text).performClick();
        Intent own = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(UserShowActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(Integer.parseInt(me[1]), own.getIntExtra("extra_user_infro_id", -1));
        home.findViewById(R.id.home_left_fans_text_count).performClick();
        assertEquals(UserFollowActivity.class.getName(), next(home));
        home.findViewById(R.id.home_left_like_layout).performClick();
        assertEquals(FavouriteListActivity.class.getName(), next(home));
        home.findViewById(R.id.home_left_sysmsg_layout).performClick();
        assertEquals(SysMessageListActivity.class.getName(), next(home));
    }

    @Test
    public void guestMenuOpensLoginAndFollowTabShowsTheServersRefusal() {
        // Sets the skip preference and builds HomeActivity without logging in, which is guest
        // mode.
        User.saveUserSkipPref(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // For a guest, the menu button opens LoginActivity instead of the drawer.
        home.findViewById(R.id.home_menu).performClick();
        assertEquals(LoginActivity.class.getName(), next(home));
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_tabs);
        pager.setCurrentItem(2);
        // The first visit to the following tab shows the server's refusal as a toast, which is
        // polled for.
        AppTestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        pager.setCurrentItem(0);
        // Switching away and back shows the empty-feed toast instead, and it is asserted straight
        // away without polling.
        pager.setCurrentItem(2);
        assertEquals("暂无关注内容", ShadowToast.getTextOfLatestToast());
    }
}
