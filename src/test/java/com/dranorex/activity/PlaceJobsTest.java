/*
 * Robolectric tests of a place's page: the name and counts, the hot and newest story tabs, the
 * actions on a story row, follow and unfollow, marking the place as arrived, editing the
 * description and opening a tapped map point. Stories are published through StoryDetailJobsTest
 * helpers, and this creates the place. A viewer may then sign in, and open() loads
 * PlaceShowActivity for that place. Each test clicks views on the page and checks the result
 * twice: on screen, and on the backend through placeOf or detail. next() pops started intents in
 * the order they were started.
 */
package com.dranorex.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.util.IntentNavigator;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.dranorex.activity.StoryDetailJobsTest.*;

/** J27, J29-J33: a place's page, its story rows, follow, arrived, description, map point. */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobsTest {
    @Before
    public void backend() {
        // Runs before every test, so each test talks to whatever backend AppTestSupport prepares.
        AppTestSupport.backend();
    }

    /** Opens the place as the map and search rows do (IntentNavigator.openPlaceShow) and waits for it to load. */
    static PlaceShowActivity open(int placeId) {
        Application app = RuntimeEnvironment.getApplication();
        // The start comes from the application context rather than an activity, and Android needs
        // FLAG_ACTIVITY_NEW_TASK for that.
        IntentNavigator.openPlaceShow(app, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 4, placeId);
        // Robolectric only records the started intent. The page is built from that recorded intent
        // and run through setup, so it receives the same extras the navigator put in.
        PlaceShowActivity p = Robolectric.buildActivity(PlaceShowActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // The page counts as loaded once its poi field is set.
        AppTestSupport.waitFor(() -> p.poi != null);
        return p;
    }

    static Intent next(Activity a) {
        // Each call removes and returns the oldest recorded start, or null if there is none.
        // Repeated calls therefore walk through the starts in order.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** J29: the place shows its name, counts and stories (hot and newest tabs); a row opens the story. */
    @Test
    public void viewPlace() {
        // The phone suffix gives each run a fresh place name, so the two stories below share one
        // new place.
        String place = "Harbour " + phone();
        JsonObject first = publish(phone(), "Old", place);
        int newer = publish(phone(), "New", place).get("storyid").getAsInt();
        // The older story gets a comment, so the hot order is expected to put it ahead of the
        // newer one.
        AppTestSupport.api("story/comment", "userinfoid", first.get("userinfoid").getAsString(), "sid", first.get("sid").getAsString(),
                "storyid", first.get("storyid").getAsString(), "comment", "hot");
        PlaceShowActivity p = open(first.get("placeid").getAsInt());
        assertEquals(place, text(p, R.id.toolbar_normal_tv_title));
        // text_linkto must show the number of stories at the place, two here.
        assertEquals("2", text(p, R.id.text_linkto));
        assertEquals("Old", p.adapter.getItem(0).getTitle());
        // Clicking rtv_delete switches to the newest order, and rtv_edit switches back to the hot
        // order.
        p.findViewById(R.id.rtv_delete).performClick();
        assertEquals("New", p.adapter.getItem(0).getTitle());
        p.findViewById(R.id.rtv_edit).performClick();
        assertEquals("Old", p.adapter.getItem(0).getTitle());
        // List position 2 must open New, which is adapter item 1 in the hot order. List positions
        // are therefore one ahead of adapter indices.
        p.listView.performItemClick(null, 2, 0);
        assertEquals(newer, next(p).getIntExtra("extra_int_story_id", 0));
        p.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        // The toolbar menu must start a screen that carries the place as the "myPOIitem"
        // parcelable.
        assertNotNull(next(p).getParcelableExtra("myPOIitem"));
    }

    static JsonObject placeOf(JsonObject story) {
        // Reads the place back from the backend, so counts and description are checked on the
        // server rather than on screen.
        return AppTestSupport.api("place/show", "placeid", story.get("placeid").getAsString());
    }

    /** J27 (and J24/J25 from the rows): play, pause, comment, avatar, tag, like, favourite on a story row. */
    @Test
    public void storyRowActions() throws InterruptedException {
        // The publisher and the signed-in viewer are two different fresh phones.
        JsonObject s = publish(phone(), "Row", "Pier " + phone());
        int story = s.get("storyid").getAsInt();
        AppTestSupport.signIn(phone(), "secret1");
        PlaceShowActivity p = open(s.get("placeid").getAsInt());
        View row = p.adapter.getView(0, null, p.listView);
        row.findViewById(R.id.play_button).performClick();
        assertTrue(serviceGot("playing"));
        // The item is marked as playing by hand. Passing the same row back through getView rebinds
        // it to that status, so the second click sends "stop".
        p.adapter.getItem(0).setStatus(com.dranorex.audio.player.PlayStatus.playing);
        Thread.sleep(510);
        p.adapter.getView(0, row, p.listView).findViewById(R.id.play_button).performClick();
        assertTrue(serviceGot("stop"));
        row.findViewById(R.id.comment_btn).performClick();
        Intent detail = next(p);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(story, detail.getIntExtra("extra_int_story_id", 0));
        row.findViewById(R.id.user_avatar).performClick();
        assertEquals(UserShowActivity.class.getName(), next(p).getComponent().getClassName());
        ((android.view.ViewGroup) row.findViewById(R.id.article_inner_labels)).getChildAt(0).performClick();
        // The first tag view must start a search whose key is the tag followed by a comma.
        assertEquals("lake,", next(p).getStringExtra("extra_string_search_key"));
        row.findViewById(R.id.attitude_btn).performClick();
        // The like count on the row changes at once. The server counts for like and favourite are
        // checked after the favourite click.
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.attitude_count)).getText().toString());
        row.findViewById(R.id.favourite_btn).performClick();
        // detail(story) is fetched twice on each poll, once per count.
        AppTestSupport.waitFor(() -> detail(story).get("attitudecount").getAsInt() == 1 && detail(story).get("favouritecount").getAsInt() == 1);
    }

    /** J30: follow, then unfollow after the confirm; the follower count follows. */
    @Test
    public void followAndUnfollow() {
        JsonObject s = publish(phone(), "F", "Gate " + phone());
        AppTestSupport.signIn(phone(), "secret1");
        PlaceShowActivity p = open(s.get("placeid").getAsInt());
        // text_count acts as the follow button, and text_name shows the follower count.
        p.findViewById(R.id.text_count).performClick();
        AppTestSupport.waitFor(() -> text(p, R.id.text_count).equals(p.getString(R.string.followed)));
        assertEquals("1", text(p, R.id.text_name));
        assertEquals(1, placeOf(s).get("followercount").getAsInt());
        p.findViewById(R.id.text_count).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> text(p, R.id.text_count).equals(p.getString(R.string.follow)));
        assertEquals("0", text(p, R.id.text_name));
        assertEquals(0, placeOf(s).get("followercount").getAsInt());
    }

    @Test
    public void followLoggedOutOpensLogin() {
        JsonObject s = publish(phone(), "G", "Gate " + phone());
        PlaceShowActivity p = open(s.get("placeid").getAsInt());
        p.findViewById(R.id.text_count).performClick();
        // With no one signed in, the follow click opens login instead of following.
        assertEquals(LoginActivity.class.getName(), next(p).getComponent().getClassName());
        // The server follower count must stay at zero.
        assertEquals(0, placeOf(s).get("followercount").getAsInt());
    }

    /** J31: marking the place as arrived. */
    @Test
    public void markArrived() {
        JsonObject s = publish(phone(), "A", "Tower " + phone());
        AppTestSupport.signIn(phone(), "secret1");
        PlaceShowActivity p = open(s.get("placeid").getAsInt());
        p.findViewById(R.id.text_time).performClick();
        AppTestSupport.waitFor(() -> text(p, R.id.text_time).equals(p.getString(R.string.arrived)));
        // Once arrived, the view stops taking clicks.
        assertFalse(p.findViewById(R.id.text_time).isClickable());
        // A second page built from backend data must also show arrived, so the mark was stored on
        // the server.
        PlaceShowActivity again = open(s.get("placeid").getAsInt());
        assertEquals(p.getString(R.string.arrived), text(again, R.id.text_time));
    }

    /** J32: the owner edits the description; the place shows and stores it. */
    @Test
    public void ownerEditsDescription() {
        String owner = phone();
        JsonObject s = publish(owner, "E", "Mill " + owner);
        // The owner logs in with the phone the story was published under.
        AppTestSupport.logIn(owner, "secret1");
        PlaceShowActivity p = open(s.get("placeid").getAsInt());
        p.findViewById(R.id.text_content).performClick();
        CommonEditActivity edit = (CommonEditActivity) AppTestSupport.followNext(p);
        // Saving before any text is entered leaves the editor open.
        edit.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.editContent)).setText("Water mill, 1820");
        edit.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        // Robolectric does not pass results back on its own, so the editor's result intent is
        // handed to the place page with the editor's intent as the request.
        Shadows.shadowOf(p).receiveResult(edit.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        assertEquals("Water mill, 1820", text(p, R.id.text_content));
        assertEquals("Water mill, 1820", placeOf(s).get("description").getAsString());
    }

    @Test
    public void othersCannotEditDescription() {
        JsonObject s = publish(phone(), "O", "Mill " + phone());
        AppTestSupport.signIn(phone(), "secret1");
        // A viewer who is not the owner gets no click listener on the description.
        assertFalse(open(s.get("placeid").getAsInt()).findViewById(R.id.text_content).hasOnClickListeners());
    }

    /** J33: a tap on the place's map shows that point on its own map. */
    @Test
    public void showTappedPoint() throws Exception {
        JsonObject s = publish(phone(), "M", "Well " + phone());
        PlaceShowActivity p = open(s.get("placeid").getAsInt());
        long t = SystemClock.uptimeMillis();
        // A single ACTION_UP at (0,0) on the place's map is taken as a tap and opens the mark map.
        p.findViewById(R.id.map_view_place).onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        PlaceMarkMapActivity m = (PlaceMarkMapActivity) AppTestSupport.followNext(p);
        AppTestSupport.waitFor(() -> true);
        // The mark map's title must match the page's subtitle.
        assertEquals(text(p, R.id.text_subtitle), text(m, R.id.toolbar_normal_tv_title));
        // Reads AMap's private "camera" field, then compares its target latitude with a tolerance
        // of 1e-6.
        CameraPosition camera = AppTestSupport.field(m.aMap, AMap.class, "camera");
        assertEquals(30.25, camera.target.latitude, 1e-6);
    }
}
