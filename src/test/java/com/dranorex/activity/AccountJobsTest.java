package com.dranorex.activity;

import static com.dranorex.AppTestSupport.api;
import static com.dranorex.AppTestSupport.backend;
import static com.dranorex.AppTestSupport.followNext;
import static com.dranorex.AppTestSupport.loginAs;
import static com.dranorex.AppTestSupport.register;
import static com.dranorex.AppTestSupport.signIn;
import static com.dranorex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Setting;
import com.dranorex.bean.User;
import com.dranorex.d.AppPrefs;
import com.dranorex.util.DigestUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** J1 to J10: start-up, first-run guide and accounts, each reached as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static int n;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend();
    }

    static String phone(String prefix) {
        return prefix + String.format("%06d", ++n);
    }

    static String sha1(String pwd) {
        return DigestUtils.sha1OfBase64(pwd);
    }

    /** Login screens' clicks: the app drops a click within 500 ms of the last one. */
    static void click(View v) {
        try { Thread.sleep(510); } catch (InterruptedException e) { throw new RuntimeException(e); }
        v.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Drops the screens started so far (the record of started activities is app-wide). */
    static void drain(Activity a) {
        while (next(a) != null) { }
    }

    static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** The launcher after the first run: splash, its config load, then the login screen. */
    static LoginActivity launchToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        User.saveUserFirstPref(app, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> !TextUtils.isEmpty(User.getSidPref(app)));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (LoginActivity) followNext(splash);
    }

    /** Register or forget-password screen: asks for a code and returns the one the app got. */
    static String sendCode(RegisterAndForgetPasswordActivity screen, String phone) {
        type(screen, R.id.phoneEdit, phone);
        screen.findViewById(R.id.sendCodeButton).performClick();
        waitFor(() -> screen.smsCode != null);
        return screen.smsCode;
    }

    @Test
    public void j1StartLoadStoresSessionMediaAndIdSets() {
        String p = phone("13706");
        int me = register(p, "secret1");
        int other = register(phone("13706"), "secret1");
        String sid = loginAs(p, "secret1").get("sid").getAsString();
        api("account/followgreatuser", "userinfoid", "" + me, "sid", sid, "idlist", "[\"" + other + "\"]");
        User.saveUserNamePref(app, p);
        User.saveUserPWDPref(app, sha1("secret1"));

        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> AbsApp.getInstance().getFriendUserIds().contains("" + other));
        assertFalse(TextUtils.isEmpty(User.getSidPref(app)));
        assertNotEquals("-1", AppPrefs.getAppUserId(app));
        String media = "http://127.0.0.1:" + backend().port() + "/";
        assertTrue(Setting.getserverimageurlPref(app).startsWith(media));
        assertTrue(Setting.getServeraudiourlPref(app).startsWith(media));
    }

    @Test
    public void j3GuideLastPageStartsLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuideActivity guide = (GuideActivity) followNext(splash);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        View start = guide.pages.get(2).findViewById(R.id.guide_btn);
        start.setVisibility(View.INVISIBLE);
        pager.setCurrentItem(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertFalse(User.getUserFirstPref(app));
        assertOpens(LoginActivity.class, next(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void j4LogInWithPhoneAndPassword() {
        String p = phone("13706");
        int id = register(p, "secret1");
        LoginActivity login = launchToLogin();
        type(login, R.id.loginPhoneedIt, p);
        type(login, R.id.loginPasswordEdt, "secret1");
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertEquals("" + id, User.getUserinfoidPref(app));
        assertEquals(sha1("secret1"), User.getUserPWDPref(app));
        assertOpens(HomeActivity.class, next(login));
    }

    @Test
    public void j5SkipLoginIsRememberedOnNextStart() {
        LoginActivity login = launchToLogin();
        TextView skip = (TextView) login.findViewById(R.id.toolbar_normal_tv_menu);
        assertEquals(app.getString(R.string.skip), skip.getText().toString());
        skip.performClick();
        Intent home = next(login);
        assertOpens(HomeActivity.class, home);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(login.isFinishing());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpens(HomeActivity.class, next(splash));
    }

    @Test
    public void j6SocialLoginWithQq() {
        LoginActivity login = launchToLogin();
        type(login, R.id.loginPhoneedIt, "17712345678");
        type(login, R.id.loginPasswordEdt, "wrongpw1");
        click(login.findViewById(R.id.login));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        View qq = login.findViewById(R.id.qq);
        assertEquals(app.getString(R.string.login_qzone), qq.getContentDescription());
        click(qq);
        waitFor(login::isFinishing);
        assertEquals(1, User.getUserOtherLoginTypePref(app)); // 1 qq, 2 wechat, 3 weibo
        assertEquals("QZone-user", User.getUserUIDPref(app));
        assertTrue(User.checkLogin(app));
        assertOpens(HomeActivity.class, next(login));
        // the next start signs the social account in again
        Setting.saveServerimageurlPref(app, "");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !Setting.getserverimageurlPref(app).isEmpty());
        api("user/me", "userinfoid", User.getUserinfoidPref(app), "sid", User.getSidPref(app));
    }

    @Test
    public void j7RegisterWithSmsCode() {
        String p = phone("13706");
        LoginActivity login = launchToLogin();
        click(login.findViewById(R.id.registerText));
        RegisterAndForgetPasswordActivity reg = (RegisterAndForgetPasswordActivity) followNext(login);
        String code = sendCode(reg, p);
        TextView send = (TextView) reg.findViewById(R.id.sendCodeButton);
        assertEquals("59s", send.getText().toString());
        assertFalse(send.isClickable());
        type(reg, R.id.codeEdit, code);
        type(reg, R.id.passwordEdit, "secret1");
        reg.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        waitFor(() -> Shadows.shadowOf(reg).peekNextStartedActivity() != null);
        assertOpens(PerfectUserDataActivity.class, next(reg));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(reg).getResultCode());
        int id = loginAs(p, "secret1").get("userinfoid").getAsInt();
        assertEquals("" + id, User.getUserinfoidPref(app));
    }

    @Test
    public void j8ResetForgottenPasswordThenLogIn() {
        String p = phone("13706");
        register(p, "oldpass1");
        LoginActivity login = launchToLogin();
        click(login.findViewById(R.id.forgetPasswordText));
        RegisterAndForgetPasswordActivity reset = (RegisterAndForgetPasswordActivity) followNext(login);
        type(reset, R.id.codeEdit, sendCode(reset, p));
        type(reset, R.id.passwordEdit, "newpass1");
        reset.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        waitFor(reset::isFinishing);
        assertTrue(User.checkLogin(app));
        assertOpens(HomeActivity.class, next(reset));
        loginAs(p, "newpass1");
    }

    @Test
    public void j9CompleteProfileWithAvatar() throws Exception {
        String p = phone("13706");
        int id = signIn(p, "secret1");
        PerfectUserDataActivity profile = Robolectric.buildActivity(PerfectUserDataActivity.class).setup().get();
        drain(profile);
        type(profile, R.id.edittext_name, "Alice");
        profile.findViewById(R.id.htv_female).performClick();
        assertEquals(app.getDrawable(R.drawable.female_on).getConstantState(),
                ((ImageView) profile.findViewById(R.id.htv_female)).getDrawable().getConstantState());
        assertEquals(app.getDrawable(R.drawable.male_off).getConstantState(),
                ((ImageView) profile.findViewById(R.id.htv_male)).getDrawable().getConstantState());
        profile.findViewById(R.id.view_avatar).performClick();
        ShadowActivity.IntentForResult menu = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(0, menu.requestCode);
        assertOpens(PhotoMenuActivity.class, next(profile));
        assertEquals(1, menu.intent.getIntExtra(PhotoMenuActivity.EXTRA_TYPE, -1));
        File head = new File(app.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(profile).receiveResult(menu.intent, Activity.RESULT_OK,
                new Intent().putExtra(PhotoMenuActivity.EXTRA_PATH, head.getPath()));
        profile.findViewById(R.id.btn_complete).performClick();
        waitFor(() -> Shadows.shadowOf(profile).peekNextStartedActivity() != null);
        assertOpens(SubscribeTrackUsersActivity.class, next(profile));
        JsonObject me = api("user/me", "userinfoid", "" + id, "sid", User.getSidPref(app));
        assertEquals("Alice", me.get("nickname").getAsString());
        assertEquals(1, me.get("sex").getAsInt());
        assertFalse(me.get("headurl").getAsString().isEmpty());
    }

    /** J9: a photo from the camera reaches the crop even when the menu was recreated meanwhile. */
    @Test
    public void j9CameraPhotoAfterTheMenuWasRecreated() {
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        Intent open = new Intent(app, PhotoMenuActivity.class).putExtra(PhotoMenuActivity.EXTRA_TYPE, 1);
        ActivityController<PhotoMenuActivity> menu = Robolectric.buildActivity(PhotoMenuActivity.class, open).setup();
        menu.get().findViewById(R.id.btn_take_photo).performClick();
        Uri photo = Shadows.shadowOf(menu.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        menu.recreate();
        Shadows.shadowOf(menu.get()).callOnActivityResult(1, Activity.RESULT_OK, null);
        Intent crop = next(menu.get());
        assertOpens(ClipHeadImagesActivity.class, crop);
        assertEquals(photo.getPath(), crop.getStringExtra(PhotoMenuActivity.EXTRA_PATH));
    }

    /** The device's media store, as far as a camera intent needs it: the framework has it scan the photo's file. */
    public static class MediaScan extends ContentProvider {
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void j10FollowRecommendedUsersThenHome() {
        register(phone("13706"), "secret1");
        int id = signIn(phone("13706"), "secret1");
        SubscribeTrackUsersActivity screen = Robolectric.buildActivity(SubscribeTrackUsersActivity.class).setup().get();
        drain(screen);
        ListView list = (ListView) screen.findViewById(R.id.activity_subscribe_track_users_grid_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        Shadows.shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        String chosen = "" + screen.users.get(0).getUserinfoid();
        screen.findViewById(R.id.activity_subscribe_track_users_follow_button).performClick();
        assertOpens(HomeActivity.class, next(screen));
        waitFor(() -> AbsApp.getInstance().getFriendUserIds().contains(chosen));
        JsonObject me = api("user/me", "userinfoid", "" + id, "sid", User.getSidPref(app));
        assertEquals(1, me.get("friendcount").getAsInt());
    }
}
