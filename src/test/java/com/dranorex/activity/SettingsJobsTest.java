/*
 * Robolectric tests of the settings screen. Rows 0, 1 and 2 are about, clear cache and feedback;
 * the tests also cover logging out, the about screen's version, sending feedback, and the
 * separately launched debug settings. openSettings registers a fresh phone and logs in, then
 * reaches Settings from the home drawer. tap() clicks a row and returns the title of the row it
 * clicked, so each check ties a label to what the row does. confirm() accepts the latest dialog
 * and runs the main looper so the confirmed action finishes before assertions.
 */
package com.dranorex.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.User;
import com.dranorex.db.cache.bean.PlayCache;
import com.dranorex.d.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** J54-J57 and D3: settings rows, clearing the cache, logging out, about, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Static, so it keeps rising across tests in the class and every test gets unused phones.
     */
    private static int counter;

    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    private String phone() {
        // Pads the counter to four digits: counter 7 gives "13954010007". From 10000 on, the
        // number gets longer.
        return "1395401" + String.format("%04d", counter++);
    }

    /** Opens Settings as the user does: log in, home drawer, the setting icon. */
    private SettingActivity openSettings() {
        // logIn returns the login screen, and followNext yields the home screen it starts.
        Activity home = AppTestSupport.followNext(AppTestSupport.logIn(phoneSignedUp(), "secret1"));
        home.findViewById(R.id.home_left_setting_icon).performClick();
        return (SettingActivity) AppTestSupport.followNext(home);
    }

    private String phoneSignedUp() {
        String p = phone();
        AppTestSupport.register(p, "secret1");
        return p;
    }

    private static String tap(Activity activity, int row) {
        ListView list = (ListView) activity.findViewById(R.id.list_setting);
        // The row view is built through the adapter. That same view is passed to the click and
        // read for its title, so the label and the action come from one position.
        android.view.View view = list.getAdapter().getView(row, null, list);
        list.performItemClick(view, row, list.getAdapter().getItemId(row));
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    private static boolean write(File f) {
        // createNewFile returns false if the file already exists. An IOException is rethrown
        // unchecked so that call sites stay plain.
        try { return f.createNewFile(); } catch (java.io.IOException e) { throw new RuntimeException(e); }
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is run until idle so that work posted by the confirm runs before the
        // caller's assertions.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsRowsOpenWhatTheirTitlesSay() {
        SettingActivity settings = openSettings();
        assertEquals("关于我们", tap(settings, 0));
        assertEquals(AboutUsActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("意见反馈", tap(settings, 2));
        assertEquals(FeedBackActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A file in the storage dir and a saved PlayCache row give the cache clear something to
        // delete in both places.
        File audio = new File(StorageUtil.getStorageDir(settings), "a.mp3");
        assertTrue(write(audio));
        PlayCache row = new PlayCache();
        row.setUrl("http://a/b.mp3");
        row.save();
        assertEquals("清除缓存", tap(settings, 1));
        confirm();
        // where() with no conditions matches every PlayCache row, so none may remain.
        assertEquals(0, DataSupport.where().find(PlayCache.class).size());
        assertFalse(audio.exists());
    }

    @Test
    public void logoutClearsTheAccountAndIdSets() {
        SettingActivity settings = openSettings();
        // Puts an id into the app's followed-user set so the test can see that logging out empties
        // it.
        AbsApp.getInstance().getFollowedUserIds().add("5");
        settings.findViewById(R.id.btn_sign_out).performClick();
        confirm();
        assertTrue(settings.isFinishing());
        assertFalse(User.checkLogin(settings));
        // The stored user id must fall back to an empty string.
        assertEquals("", User.getUserinfoidPref(settings));
        assertTrue(AbsApp.getInstance().getFollowedUserIds().isEmpty());
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingActivity settings = openSettings();
        tap(settings, 0);
        Activity about = AppTestSupport.followNext(settings);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
    }

    @Test
    public void feedbackIsSentAndBlankIsNot() {
        SettingActivity settings = openSettings();
        tap(settings, 2);
        FeedBackActivity feedback = (FeedBackActivity) AppTestSupport.followNext(settings);
        EditText content = (EditText) feedback.findViewById(R.id.et_mf_content);
        // Whitespace-only feedback must not be sent, and the screen stays open.
        content.setText("   ");
        feedback.toolbar.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        AppTestSupport.waitFor(() -> true);
        assertFalse(feedback.isFinishing());
        content.setText("地图加载很慢");
        feedback.toolbar.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        // Real text is sent, and the screen finishes.
        AppTestSupport.waitFor(feedback::isFinishing);
    }

    /** D3: nothing starts the debug settings; started by its class, its rows act as their titles say. */
    @Test
    public void debugSettingsRowsWork() {
        // Built straight from its class, since no screen in the app starts it.
        SettingDebugActivity debug = Robolectric.buildActivity(SettingDebugActivity.class).setup().get();
        assertEquals("关于我们", tap(debug, 0));
        assertEquals(AboutUsActivity.class.getName(), Shadows.shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
        assertEquals("意见反馈", tap(debug, 2));
        assertEquals(FeedBackActivity.class.getName(), Shadows.shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }
}
