/*
 * Robolectric tests that drive the app's entry points against the backend prepared by
 * AppTestSupport.backend(): scheme links routed through SchemeActivity, a push payload handed to
 * HomeActivity, the web page activity, the WXEntryActivity callbacks and the audio play service.
 * Helpers make unique phone numbers from a static counter, register and log in accounts, publish
 * stories with the multipart story/new call, and read the activity SchemeActivity starts next.
 * Each test checks the started Intent's target class and extras. Backend side effects are checked
 * by polling the API with AppTestSupport.waitFor, because the app's calls finish asynchronously.
 */
package com.dranorex.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlayService;
import com.dranorex.audio.player.PlayStatus;
import com.dranorex.base.BaseWebViewActivity;
import com.dranorex.db.cache.bean.PlayCache;
import com.dranorex.receiver.PushBean;
import com.dranorex.xunji.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import java.util.Map;
import java.time.Duration;

/** J58-J61 and S1: deep links, push and IndexAction dispatch, the web page, the WeChat entry, the story player. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {
    /**
     * Static so it survives JUnit creating a new instance per test; never reset, so each phone()
     * in one run returns a different number.
     */
    private static int counter;

    /**
     * Runs before every test so each test has the backend that AppTestSupport.api and multipart
     * talk to.
     */
    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    private static String phone() {
        // The fixed prefix plus the counter padded to four digits; counter 3 gives a number ending
        // in 0003. From 10000 on, the format widens to five digits.
        return "1395402" + String.format("%04d", counter++);
    }

    /** A user's session on the backend: {userinfoid, sid}. */
    private static String[] session(String phone) {
        // Registers, then logs in with the same password; the login reply supplies the userinfoid
        // and sid that later API calls send as credentials.
        AppTestSupport.register(phone, "secret1");
        JsonObject me = AppTestSupport.loginAs(phone, "secret1");
        return new String[]{me.get("userinfoid").getAsString(), me.get("sid").getAsString()};
    }

    /** Publishes a story as the given session (multipart, like the publish screen); returns its storyid. */
    private static int newStory(String[] who, int audioBytes) throws Exception {
        // Uploads an audio part of audioBytes zero bytes and a 64-byte image with fixed place
        // fields. Callers choose the size: 64 bytes for the push test, 150 * 1024 for the player
        // test.
        return AppTestSupport.multipart("story/new", Map.of("audio/a.mp3", new byte[audioBytes], "img/a.jpg", new byte[64]),
                "userinfoid", who[0], "sid", who[1], "latitude", "30.55", "longitude", "114.35",
                "placename", "东湖", "title", "湖边的风", "label", "风景").get("storyid").getAsInt();
    }

    /**
     * Builds SchemeActivity for an ACTION_VIEW Intent on the custom scheme and runs it through
     * setup, so its routing runs. It returns the activity SchemeActivity started, or null when it
     * started none.
     */
    private static Intent deepLink(String query) {
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("xunjiditu://open?" + query))).setup().get();
        // SchemeActivity must close itself whatever the action, so every link check also asserts
        // that it finished.
        assertTrue(scheme.isFinishing());
        return Shadows.shadowOf(scheme).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // The greedy pattern removes everything up to the last dot, so
        // ".activity.UserShowActivity" and the fully qualified name both become
        // "UserShowActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void deepLinkOpensTheUserPage() {
        Intent next = deepLink("action=2&args=42");
        assertEquals("UserShowActivity", target(next));
        assertEquals(42, next.getIntExtra("extra_user_infro_id", -1));
        // Besides the id from args, the user page receives a fixed source value of 11. NEW_TASK is
        // tested by masking, so other flags may also be set.
        assertEquals(11, next.getIntExtra("extra_source", -1));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** IndexAction: each action opens its screen with its ids; unknown actions go home, a chat needs a name. */
    @Test
    public void eachActionOpensItsScreen() {
        Intent place = deepLink("action=1&args=7");
        assertEquals("PlaceShowActivity", target(place));
        assertEquals(7, place.getIntExtra("extra_int_place_id", -1));
        // Action 3 is checked by its target and action 4 by the story id it carries; both pass
        // args through as an int extra.
        assertEquals("DetailActivity", target(deepLink("action=3&args=8")));
        assertEquals(8, deepLink("action=4&args=8").getIntExtra("extra_int_story_id", -1));
        Intent subject = deepLink("action=6&args=9");
        assertEquals("SubjectDetailActivity", target(subject));
        assertEquals(9, subject.getIntExtra("extra_int_subject_id", -1));
        // Action 0 goes to HomeActivity and ignores its args.
        assertEquals("HomeActivity", target(deepLink("action=0&args=1")));
        // Action 7 starts nothing; deepLink still asserts that SchemeActivity finished, so an
        // unknown action closes the link without opening a screen.
        assertNull(deepLink("action=7&args=5"));
        // A link with the http scheme but a valid action and args also finishes without starting
        // anything, so routing depends on the scheme as well as the query.
        Activity other = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://open?action=2&args=5"))).setup().get();
        assertTrue(other.isFinishing());
        assertNull(Shadows.shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void webPageShowsTheLinkedUrl() {
        // Uri.encode keeps the URL's colon and slashes inside the args value; action 5 carries it
        // on to BaseWebViewActivity, which is built from that same Intent.
        Intent next = deepLink("action=5&args=" + Uri.encode("http://127.0.0.1/page.html"));
        BaseWebViewActivity web = (BaseWebViewActivity) Robolectric.buildActivity(BaseWebViewActivity.class, next).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/page.html", Shadows.shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // Calls the registered WebChromeClient directly; the page title must end up in the
        // toolbar's title view.
        Shadows.shadowOf(view).getWebChromeClient().onReceivedTitle(view, "活动");
        assertEquals("活动", ((TextView) web.toolbar.findViewById(R.id.toolbar_normal_tv_title)).getText().toString());
        // The first download opens an ACTION_VIEW Intent. getNextStartedActivity removes it from
        // the queue, so the null after the identical second call means that call started nothing.
        Shadows.shadowOf(view).getDownloadListener().onDownloadStart("http://127.0.0.1/a.apk", "", "", "", 1);
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(web).getNextStartedActivity().getAction());
        Shadows.shadowOf(view).getDownloadListener().onDownloadStart("http://127.0.0.1/a.apk", "", "", "", 1);
        assertNull(Shadows.shadowOf(web).getNextStartedActivity());
    }

    /** J60: a pushed system message opens its story and the open is recorded (the message reads as read). */
    @Test
    public void pushOpensItsStoryAndIsRecorded() throws Exception {
        // The author gets a system message when another account comments on the author's story;
        // the first entry of the author's msglist is used to build the push.
        String p = phone();
        String[] author = session(p);
        int story = newStory(author, 64);
        String[] other = session(phone());
        AppTestSupport.api("story/comment", "userinfoid", other[0], "sid", other[1], "storyid", "" + story, "comment", "好听");
        JsonObject msg = AppTestSupport.api("user/msglist", "userinfoid", author[0], "sid", author[1])
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Logs the author in through the app, so the HomeActivity built below acts as the owner of
        // the message.
        AppTestSupport.logIn(p, "secret1");
        // Concatenating JsonElements inserts their JSON text, so quoted values keep their quotes
        // and the message's args land under commonargs unchanged.
        PushBean push = new Gson().fromJson("{\"action\":" + msg.get("action") + ",\"messageid\":" + msg.get("messageid")
                + ",\"msgtype\":0,\"args\":{\"commonargs\":" + msg.get("args") + "}}", PushBean.class);
        Activity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("pushData", push)).setup().get();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("DetailActivity", target(next));
        assertEquals(story, next.getIntExtra("extra_int_story_id", -1));
        // Opening the push marks the message read on the backend asynchronously, so the test polls
        // until isread is 1.
        AppTestSupport.waitFor(() -> AppTestSupport.api("user/msglist", "userinfoid", author[0], "sid", author[1])
                .getAsJsonArray("data").get(0).getAsJsonObject().get("isread").getAsInt() == 1);
    }

    @Test
    public void wechatRequestOpensTheAppAndShowsExtInfo() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty WXMediaMessage is enough to make the entry start SplashActivity.
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals("SplashActivity", target(Shadows.shadowOf(entry).getNextStartedActivity()));
        WXMediaMessage msg = new WXMediaMessage();
        WXAppExtendObject ext = new WXAppExtendObject();
        ext.extInfo = "来自微信";
        msg.mediaObject = ext;
        // The extInfo of a WXAppExtendObject is shown as a toast, and the test compares it with
        // the latest toast text.
        entry.onShowMessageFromWXReq(msg);
        assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
    }

    /** S1: play downloads into the cache and plays; stop records the play on the backend. */
    @Test
    public void storyPlaysFromTheCacheAndStatIsRecorded() throws Exception {
        String[] author = session(phone());
        // 150 KiB of audio gives the download into the cache a body of real size.
        int story = newStory(author, 150 * 1024);
        JsonObject detail = AppTestSupport.api("story/detail", "storyid", "" + story);
        AppTestSupport.resetPlayer();
        // Every data source reports a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        AudioEntry entry = new AudioEntry();
        entry.setStoryid(story);
        entry.setAudiourl(detail.get("audiourl").getAsString());
        PlayController.getInstance(app).play(entry);
        // Robolectric only records service starts, so the test builds PlayService from the first
        // queued Intent and creates it by hand.
        ServiceController<PlayService> service = Robolectric.buildService(PlayService.class, Shadows.shadowOf(app).getNextStartedService()).create();
        // Takes the next queued service Intent after the one used to build the service and
        // delivers it as start id 1.
        service.withIntent(Shadows.shadowOf(app).getNextStartedService()).startCommand(0, 1);
        // Playback must reach playing, and a PlayCache row must exist for the audio URL, which
        // shows the file went through the cache.
        AppTestSupport.waitFor(() -> PlayManager.getInstance().getCurrent().getStatus() == PlayStatus.playing
                && !DataSupport.where("url = ?", entry.getAudiourl()).find(PlayCache.class).isEmpty());
        // Advances the main looper's clock by three seconds, which moves the shadow player's
        // position forward so getCurrentTime becomes positive.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTestSupport.waitFor(() -> PlayManager.getInstance().getCurrent().getCurrentTime() > 0);
        // stopService only queues an Intent; delivering it as start id 2 lets the service stop
        // playback and report the play.
        PlayController.getInstance(app).stopService();
        service.withIntent(Shadows.shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertEquals(PlayStatus.stop, PlayManager.getInstance().getCurrent().getStatus());
        // The backend counts the play asynchronously, so the test polls story/detail until
        // playcount reaches 1.
        AppTestSupport.waitFor(() -> AppTestSupport.api("story/detail", "storyid", "" + story).get("playcount").getAsInt() == 1);
    }
}
