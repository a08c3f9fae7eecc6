/*
 * Starts screens the app never opens itself, each from the intent or extras its own code reads,
 * and checks the first thing each one shows. The index test goes furthest: it follows MainActivity
 * into IndexActivity, steps the drawer by hand through slide() because nothing draws frames, and
 * checks that location listeners are removed on destroy. The other tests build an adapter row, an
 * event page, the plain edit screen and the place map directly.
 */
package com.dranorex.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.bean.MapMarkItem;
import com.dranorex.bean.TopicItem;
import com.dranorex.bean.User;
import com.dranorex.ui.index.SubjectAdapter;
import com.dranorex.ui.index.SubjectViewHolder;
import com.dranorex.util.IntentNavigator;
import com.dranorex.xunji.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** D1, D2, D4, D5: parts nothing in the app starts, started by the intents their own code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedPartsTest {
    /**
     * Advanced for each signed-in phone number, so accounts differ.
     */
    private static int counter;

    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_normal_tv_title)).getText().toString();
    }

    @Test
    public void mainOpensTheIndexWithItsContent() throws Exception {
        // A fixed prefix plus the counter zero-padded to four digits; signIn returns the user's
        // id, which the drawer's nickname is checked against later.
        int me = AppTestSupport.signIn("1395403" + String.format("%04d", counter++), "secret1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_open).performClick();
        // The intent MainActivity started is built into a controller that is kept so the index can
        // be paused, stopped and destroyed at the end.
        ActivityController<IndexActivity> opened = Robolectric.buildActivity(IndexActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        IndexActivity index = opened.get();
        android.view.ViewGroup users = (android.view.ViewGroup) index.findViewById(R.id.subject_square_newestuser_list);
        // The newest-users strip fills once the server answers.
        AppTestSupport.waitFor(() -> users.getChildCount() > 0);
        // the toolbar icon opens the drawer, which fetches the user's own info (user/me)
        index.findViewById(R.id.toolbar_normal_iv_menu).performClick();
        slide(index);
        assertTrue(index.drawerLayout.isDrawerOpen(Gravity.START));
        // The drawer shows the default nickname, 用户 plus this user's id.
        AppTestSupport.waitFor(() -> ("用户" + me).equals(index.nicknameText.getText().toString()));
        // a row opens its screen and closes the drawer; back closes a drawer opened again
        index.findViewById(R.id.wallet).performClick();
        // The wallet row must open FavouriteListActivity; the click also starts the drawer
        // closing, which slide() then runs.
        assertEquals(FavouriteListActivity.class.getName(), Shadows.shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        slide(index);
        assertFalse(index.drawerLayout.isDrawerOpen(Gravity.START));
        index.findViewById(R.id.toolbar_normal_iv_menu).performClick();
        slide(index);
        assertTrue(index.drawerLayout.isDrawerOpen(Gravity.START));
        // Back with the drawer open must close it.
        index.onKeyUp(KeyEvent.KEYCODE_BACK, null);
        slide(index);
        assertFalse(index.drawerLayout.isDrawerOpen(Gravity.START));
        // the closed index no longer listens for locations
        LocationManager locations = (LocationManager) index.getSystemService(Context.LOCATION_SERVICE);
        // Counted before destroy; the test needs the count only to fall, not to reach zero.
        int listening = Shadows.shadowOf(locations).getLocationUpdateListeners().size();
        opened.pause().stop().destroy();
        assertTrue(Shadows.shadowOf(locations).getLocationUpdateListeners().size() < listening);
    }

    /** D1: a row of the index's subject strip, reused for a topic without name or args, keeps nothing of the last one. */
    @Test
    public void indexSubjectRowReusedForAnEmptyTopicIsCleared() {
        Gson gson = new Gson();
        // The first topic has a name, args and an action; the second has an empty name and args,
        // and both are bound in turn to one holder, as a recycled row would be.
        SubjectAdapter adapter = new SubjectAdapter(List.of(
                gson.fromJson("{\"name\":\"湖\",\"args\":\"12,#FF8800\",\"action\":6}", TopicItem.class),
                gson.fromJson("{\"name\":\"\",\"args\":\"\"}", TopicItem.class)));
        SubjectViewHolder row = adapter.createHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindHolder(row, 0);
        adapter.bindHolder(row, 1);
        TextView name = (TextView) row.itemView.findViewById(R.id.subject_square_name);
        // Both the first topic's text and its click listener must be gone after the second bind.
        assertEquals("", name.getText().toString());
        assertFalse(name.hasOnClickListeners());
    }

    /** Runs the drawer's slide for a second: the host draws no frames, and a frame's draw steps the slide (computeScroll). */
    private static void slide(IndexActivity index) {
        // 60 steps of 16 ms, about 960 ms of clock, each followed by computeScroll so the drawer
        // moves one frame per step.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            index.drawerLayout.computeScroll();
        }
    }

    @Test
    public void eventShowsItsNameAndDescription() {
        // addEvent returns the new event's id, the only extra EventActivity is given.
        int id = AppTestSupport.backend().addEvent("湖边音乐节", "一起听湖", "音乐节", "东湖", 30.55, 114.35);
        EventActivity event = Robolectric.buildActivity(EventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtra("extra_int_event_id", id)).setup().get();
        AppTestSupport.waitFor(() -> "湖边音乐节".equals(title(event)));
        assertEquals("一起听湖", ((TextView) event.findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void noEmojiEditSavesTheNickname() {
        String phone = "1395403" + String.format("%04d", counter++);
        int me = AppTestSupport.signIn(phone, "secret1");
        // The intent carries the extras the screen reads: title, type and the current content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonNoEmojiEditActivity.class)
                .putExtra("title", "昵称").putExtra("type", 0).putExtra("content", "旧名");
        CommonNoEmojiEditActivity edit = Robolectric.buildActivity(CommonNoEmojiEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.editContent)).setText(" 湖边人 ");
        // The new text has spaces around it; the toolbar's menu text saves it.
        edit.toolbar.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        // The name returned to the caller must have those spaces trimmed.
        assertEquals("湖边人", Shadows.shadowOf(edit).getResultIntent().getStringExtra("content"));
        // The server must also hold the trimmed name, read back with the sid stored at sign-in.
        assertEquals("湖边人", AppTestSupport.api("user/me", "userinfoid", "" + me,
                "sid", User.getSidPref(edit)).get("nickname").getAsString());
    }

    @Test
    public void placeMapOpensOnThePlace() {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A marker item parsed from JSON is all openPlaceMap is given.
        MapMarkItem item = new Gson().fromJson("{\"storyid\":3,\"placeid\":2,\"username\":\"a\",\"latitude\":\"30.55\",\"longitude\":\"114.35\"}", MapMarkItem.class);
        IntentNavigator.openPlaceMap(from, new Intent(), item);
        Activity map = AppTestSupport.followNext(from);
        assertEquals(PlaceMapShowActivity.class, map.getClass());
        // The map must stay open and show its fixed title.
        assertFalse(map.isFinishing());
        assertEquals("个人地图", title(map));
    }
}
