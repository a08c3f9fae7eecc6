/*
 * Covers a user's page and the user's own profile against the backend, through both the API and
 * the screens. Helpers register users, act as them through the API and publish stories as
 * multipart uploads, so what other users did is already on the server before a screen opens.
 * Screens are reached by logging in through LoginActivity and following the started intents. List
 * contents are checked through texts(), and server state through the counts returned by user/show.
 * SubjectsJobsTest reuses these helpers.
 */
package com.dranorex.activity;

import static com.dranorex.AppTestSupport.api;
import static com.dranorex.AppTestSupport.followNext;
import static com.dranorex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.util.IntentNavigator;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** J39-J43 and D6: a user's page, follow, own profile edits, story delete, story map, blacklist. */
@RunWith(RobolectricTestRunner.class)
public class UsersJobsTest {
    /**
     * One password for every account, so as(), story() and home() can log any account in from its
     * phone number alone.
     */
    static final String PWD = "abc123456";
    /**
     * Pre-incremented in newPhone, so the first number ends in 41000001.
     */
    private static int count;
    /** A tiny valid PNG. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    static String newPhone() {
        // Eight digits after the prefix keep the number at eleven digits while count stays below
        // 59000000.
        return "139" + String.format("%08d", 41000000 + ++count);
    }

    /** Registers a new account; returns {phone, userinfoid}. */
    static Object[] user() {
        String phone = newPhone();
        // The id is boxed as an Integer in the array; callers cast it back with (Integer) or use
        // toString().
        return new Object[] {phone, AppTestSupport.register(phone, PWD)};
    }

    /** Calls the backend as the given user (setup of what other users did). */
    static JsonObject as(String phone, String func, String... kv) {
        JsonObject login = AppTestSupport.loginAs(phone, PWD);
        // The login's userinfoid and sid fill the first four slots and the caller's pairs are
        // copied after them, so kv must alternate keys and values.
        String[] all = new String[kv.length + 4];
        all[0] = "userinfoid";
        all[1] = login.get("userinfoid").getAsString();
        all[2] = "sid";
        all[3] = login.get("sid").getAsString();
        System.arraycopy(kv, 0, all, 4, kv.length);
        return api(func, all);
    }

    /** Publishes a story as the given user (multipart, as the publish screen sends it); returns storyid and placeid. */
    static JsonObject story(String phone, String title, int subjectId) {
        JsonObject login = AppTestSupport.loginAs(phone, PWD);
        // The PNG bytes fill both the audio and the image parts; subjectId is sent on every call,
        // and callers pass 0 when there is no subject.
        return AppTestSupport.multipart("story/new", Map.of("audio/audio.mp3", PNG, "img/img.png", PNG),
                "userinfoid", login.get("userinfoid").getAsString(), "sid", login.get("sid").getAsString(),
                "latitude", "39.9", "longitude", "116.4", "placename", "place " + title, "title", title,
                "desc", "about " + title, "label", "l", "audiolength", "3000", "subjectid", String.valueOf(subjectId));
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    static Activity home(String phone) {
        // followNext returns the screen the login screen starts.
        return followNext(AppTestSupport.logIn(phone, PWD));
    }

    /** Every text a list's rows show, its header and footer included. */
    static String texts(ListView list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        // getView with no view to reuse builds a fresh row for each position, so rows need not be
        // on screen to be read.
        for (int i = 0; i < adapter.getCount(); i++) texts(adapter.getView(i, null, list), out);
        return out.toString();
    }

    static void texts(View v, StringBuilder out) {
        // The '|' after each text keeps neighbouring texts from running together into false
        // matches.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            // Groups are walked depth-first, in child order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static UserShowActivity openUser(Activity from, int userId) {
        IntentNavigator.openUserShow(from, new Intent(), 1, userId);
        UserShowActivity page = (UserShowActivity) followNext(from);
        // contentRoot turns visible once the user's page has loaded.
        waitFor(() -> page.contentRoot.getVisibility() == View.VISIBLE);
        return page;
    }

    static int userField(int userId, String field) {
        // Read without a session; fails if the reply lacks the field.
        return api("user/show", "touserinfoid", String.valueOf(userId)).get(field).getAsInt();
    }

    @Test
    public void j39_userPageShowsStoriesAndMorePopup() {
        Object[] a = user(), b = user();
        story((String) b[0], "story of b", 0);
        UserShowActivity page = openUser(home((String) a[0]), (Integer) b[1]);
        assertEquals("用户" + b[1], ((TextView) page.findViewById(R.id.toolbar_normal_tv_title)).getText().toString());
        assertTrue(texts(page.listView).contains("story of b"));
        page.findViewById(R.id.toolbar_normal_iv_menu).performClick();
        assertTrue(page.popupMenu.isShowing());
        // For a user not yet blacklisted, the popup's action reads 加入黑名单.
        assertEquals("加入黑名单", page.popupMenu.getActionText().getText().toString());
        // popup_follow must open UserPersonalActivity with the user's id under UserID.
        page.popupMenu.getContentView().findViewById(R.id.popup_follow).performClick();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(UserPersonalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(b[1], next.getIntExtra("UserID", -1));
    }

    @Test
    public void j40_followAndUnfollow() {
        Object[] a = user(), b = user();
        UserShowActivity page = openUser(home((String) a[0]), (Integer) b[1]);
        TextView follow = (TextView) page.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The server's count is checked first, then the button label, which changes after the
        // reply.
        waitFor(() -> userField((Integer) b[1], "followercount") == 1);
        waitFor(() -> follow.getText().toString().equals("已关注"));
        assertEquals("1", ((TextView) page.findViewById(R.id.root_view)).getText().toString()); // the fan count, from 0
        // Unfollowing goes through the confirm dialog's positive button.
        follow.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> userField((Integer) b[1], "followercount") == 0);
        waitFor(() -> follow.getText().toString().equals("关注"));
    }

    @Test
    public void j40_followWhenLoggedOutOpensLogin() {
        Object[] b = user();
        // The page is opened from a bare LoginActivity, so no one is signed in.
        UserShowActivity page = openUser(Robolectric.buildActivity(LoginActivity.class).setup().get(), (Integer) b[1]);
        page.findViewById(R.id.tv_follow).performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // needsRefresh must be set when the page sends the user to log in.
        assertTrue(page.needsRefresh);
    }

    @Test
    public void j39_unknownUserShowsServerMessageAndCloses() {
        UserShowActivity page;
        Activity from = Robolectric.buildActivity(LoginActivity.class).setup().get();
        IntentNavigator.openUserShow(from, new Intent(), 1, 999999);
        page = (UserShowActivity) followNext(from);
        // The page must finish, and the toast carries the server's message.
        waitFor(page::isFinishing);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j41_editOwnSignatureAndHead() throws IOException {
        Object[] a = user();
        Activity home = home((String) a[0]);
        // The home screen's name text opens the signed-in user's own page.
        home.findViewById(R.id.home_left_name_text).performClick();
        UserShowActivity page = (UserShowActivity) followNext(home);
        // The test waits for lockIcon to become visible before editing.
        waitFor(() -> page.lockIcon.getVisibility() == View.VISIBLE);
        page.signatureText.performClick();
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(page).getNextStartedActivityForResult();
        // The signature tap starts CommonEditActivity for a result; the test builds it from that
        // intent, and it saves to the server itself before finishing.
        CommonEditActivity editor = Robolectric.buildActivity(CommonEditActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.editContent)).setText("my words");
        editor.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        waitFor(editor::isFinishing);
        assertEquals("my words", api("user/show", "touserinfoid", a[1].toString()).get("description").getAsString());
        // The editor's result intent is handed back to the page, which must then show the new
        // text.
        Shadows.shadowOf(page).receiveResult(edit.intent, Activity.RESULT_OK, Shadows.shadowOf(editor).getResultIntent());
        assertEquals("my words", page.signatureText.getText().toString());

        File png = File.createTempFile("head", ".png");
        // A real PNG file is written, so there is a readable image at the path the page is given.
        try (FileOutputStream out = new FileOutputStream(png)) { out.write(PNG); }
        page.headImage.performClick();
        ShadowActivity.IntentForResult photo = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PhotoMenuActivity.class.getName(), photo.intent.getComponent().getClassName());
        // The path returned from PhotoMenuActivity starts the upload; headurl turns non-empty once
        // the server has stored it.
        Shadows.shadowOf(page).receiveResult(photo.intent, Activity.RESULT_OK,
                new Intent().putExtra(PhotoMenuActivity.EXTRA_PATH, png.getPath()));
        waitFor(() -> !api("user/show", "touserinfoid", a[1].toString()).get("headurl").getAsString().isEmpty());
    }

    @Test
    public void j42_deleteOwnStoryAfterConfirm() {
        Object[] a = user();
        story((String) a[0], "to delete", 0);
        Activity home = home((String) a[0]);
        UserShowActivity page = openUser(home, (Integer) a[1]);
        assertTrue(texts(page.listView).contains("to delete"));
        // Long-pressing one's own story asks for confirmation before deleting it.
        page.listView.getOnItemLongClickListener().onItemLongClick(page.listView, null, 1, 0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // storycount is back to 0 after the one story is deleted.
        assertEquals(0, userField((Integer) a[1], "storycount"));
    }

    @Test
    public void j43_userStoryMapShowsEachStory() {
        Object[] a = user(), b = user();
        story((String) b[0], "map one", 0);
        story((String) b[0], "map two", 0);
        UserShowActivity page = openUser(home((String) a[0]), (Integer) b[1]);
        page.findViewById(R.id.tv_more).performClick();
        UserPersonalActivity map = (UserPersonalActivity) followNext(page);
        // tv_more opens UserPersonalActivity, which must load a marker and a list entry for each
        // of the two stories.
        waitFor(() -> map.markerStories.size() == 2);
        assertEquals(2, map.storyList.size());
    }

    @Test
    public void d6_blacklistFromThePopupAndBack() {
        Object[] a = user(), b = user();
        UserShowActivity page = openUser(home((String) a[0]), (Integer) b[1]);
        page.findViewById(R.id.toolbar_normal_iv_menu).performClick();
        page.popupMenu.getActionText().performClick();
        waitFor(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // The app keeps blacklisted ids as strings.
        assertTrue(AbsApp.getInstance().getBlacklistedUserIds().contains(b[1].toString()));
        // A message from b to a must now be refused. api is expected to raise an AssertionError
        // holding the server's text; the IllegalStateException is not caught, so a message that
        // gets through fails the test.
        try {
            as((String) b[0], "user/usermsg", "touserinfoid", a[1].toString(), "msg", "hi");
            throw new IllegalStateException("message got through the blacklist");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage().contains("黑名单"));
        }
        page.findViewById(R.id.toolbar_normal_iv_menu).performClick();
        // Once b is blacklisted, the same popup action reads 移出黑名单.
        assertEquals("移出黑名单", page.popupMenu.getActionText().getText().toString());
        page.popupMenu.getActionText().performClick();
        waitFor(() -> "已移出黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // After removal the same message must go through, and any refusal fails the test.
        as((String) b[0], "user/usermsg", "touserinfoid", a[1].toString(), "msg", "hi");
    }
}
