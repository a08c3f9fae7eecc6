/*
 * Drives the story detail screen against the backend set up by AppTestSupport. Helpers register a
 * user and publish a story straight through the API, then open DetailActivity from the same intent
 * the app's lists build and wait for the story to load. Each test clicks views, checks what the
 * screen shows, and reads the server's counts back through story/detail to confirm the action was
 * stored. Robolectric only records startService calls, so player checks drain those recorded
 * intents and hand them to a PlayService the test builds itself. One test changes the JVM's
 * default time zone and restores it in finally.
 */
package com.dranorex.activity;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayService;
import com.dranorex.http.ApiUrl;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.UrlUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Map;

/** J21-J26, J28: a story's detail screen, its comments, report, like, favourite, share, new subject. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailJobsTest {
    /**
     * Shared by phone() and storyOfNewAuthor(), so every account and place name made in a run
     * differs.
     */
    private static int counter;

    @Before
    public void backend() {
        // Every helper below talks to whatever backend this call sets up, so it runs before each
        // test.
        AppTestSupport.backend();
    }

    static String phone() {
        // A fixed prefix plus the counter zero-padded to four digits, with the counter advanced
        // after use: counter 7 gives suffix 0007, and from 10000 the suffix grows to five digits.
        return "1397808" + String.format("%04d", counter++);
    }

    /** A fresh user publishes a story at a new place straight on the backend; returns its storyid, placeid and sid. */
    static JsonObject publish(String phone, String title, String place) {
        // Registration and login come first because story/new needs the new userinfoid and the sid
        // from the login reply.
        int id = AppTestSupport.register(phone, "secret1");
        String sid = AppTestSupport.loginAs(phone, "secret1").get("sid").getAsString();
        // The label field holds two comma-separated labels, which openAndListen expects to see as
        // two tag views.
        JsonObject r = AppTestSupport.multipart("story/new",
                Map.of("audio/a.mp3", "ID3".getBytes(StandardCharsets.UTF_8), "img/a.png", "\u0089PNG".getBytes(StandardCharsets.UTF_8)),
                "userinfoid", "" + id, "sid", sid, "latitude", "30.25", "longitude", "120.15", "placename", place,
                "title", title, "desc", "told at dusk", "label", "lake,night", "audiolength", "12");
        // The author's sid and id are added to the reply so a caller can act as the author later,
        // as reportComment does to post a comment.
        r.addProperty("sid", sid);
        r.addProperty("userinfoid", id);
        return r;
    }

    /** Opens the story's detail as the app's lists do (IntentNavigator.openStoryDetail) and waits for it to load. */
    static DetailActivity open(int storyId) {
        Application app = RuntimeEnvironment.getApplication();
        // An Application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        IntentNavigator.openStoryDetail(app, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 7, storyId);
        // Robolectric only records the started intent; building the activity from it and calling
        // setup() runs create, start and resume with the extras openStoryDetail put in.
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // detailBean is set once the story's detail has arrived; the assertions need it, so they
        // run only after it is non-null.
        AppTestSupport.waitFor(() -> d.detailBean != null);
        return d;
    }

    static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonObject detail(int story) {
        // Read without a session, so it shows what the server stored whoever the screen is signed
        // in as.
        return AppTestSupport.api("story/detail", "storyid", "" + story);
    }

    static int storyOfNewAuthor(String title) {
        // Arguments are evaluated left to right, so phone() advances the counter first and the
        // place number is one past the phone's suffix: suffix 0004 gives Place 5.
        return publish(phone(), title, "Place " + counter).get("storyid").getAsInt();
    }

    static boolean serviceGot(String status) {
        boolean got = false;
        // Drains every recorded service start, not just the first, so later calls see only newer
        // ones; a match needs both the PlayService component and the given action_status extra.
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // The |= keeps the loop going after a match, so the queue is always emptied.
            got |= i.getComponent().getClassName().equals(PlayService.class.getName()) && status.equals(i.getStringExtra("action_status"));
        }
        return got;
    }

    /** J21: the detail shows the story; play sends it to the player service. */
    @Test
    public void openAndListen() {
        String author = phone();
        DetailActivity d = open(publish(author, "Lantern night", "Place " + author).get("storyid").getAsInt());
        assertEquals("Lantern night", text(d, R.id.toolbar_normal_tv_title));
        // authorInfo shows the place name sent in publish, and the two tags come from its two
        // labels.
        assertEquals("Place " + author, text(d, R.id.authorInfo));
        assertEquals(2, d.tagLayout.getChildCount());
        // In this test the play click only records a start of PlayService; no service is run.
        d.findViewById(R.id.playBtn).performClick();
        assertTrue(serviceGot("playing"));
        d.findViewById(R.id.playerContainer).performClick();
        // Tapping the player bar must open a screen that carries this story's id.
        assertEquals(d.storyId, Shadows.shadowOf(d).getNextStartedActivity().getIntExtra("extra_int_story_id", 0));
    }

    /** Hands the intents started so far to the running player service. */
    static void deliver(ServiceController<PlayService> service) {
        // Same drain as serviceGot, but each intent is run through onStartCommand of the test's
        // service, in the order the app sent them.
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.withIntent(i).startCommand(0, 0);
        }
    }

    /** J21: letting go of the seek bar plays the story; a stopped or paused story plays from the chosen point. */
    @Test
    public void seekBeforePlayStartsPlay() throws Exception {
        AppTestSupport.resetPlayer();
        // Every data source reports a 60000 ms duration and no preparation delay, so a seek to
        // 20000 lands inside the track and prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DetailActivity d = open(storyOfNewAuthor("Echo"));
        // Only create() is called, so commands reach the service only through deliver().
        ServiceController<PlayService> service = Robolectric.buildService(PlayService.class).create();
        // The service's mediaPlayer, fetched through AppTestSupport.field, is the object whose
        // state the asserts check.
        MediaPlayer player = AppTestSupport.field(service.get(), PlayService.class, "mediaPlayer");
        SeekBar bar = (SeekBar) d.findViewById(R.id.sbSeek);
        bar.setProgress(3);
        // Called directly because Robolectric sends no touch events; with nothing playing yet,
        // letting go must start play.
        d.onStopTrackingTouch(bar);
        deliver(service);
        AppTestSupport.waitFor(player::isPlaying);
        // The seek that follows starts from a stopped player.
        PlayController.getInstance(d).stopService();
        deliver(service);
        Thread.sleep(510); // the controller drops a command within 500 ms of the last one
        // Progress is in milliseconds: 20000 is checked below as second 20.
        bar.setProgress(20000);
        d.onStopTrackingTouch(bar);
        deliver(service);
        AppTestSupport.waitFor(player::isPlaying);
        // Integer division allows up to 999 ms of play after the seek: 20400 / 1000 is still 20.
        assertEquals(20, player.getCurrentPosition() / 1000);
        Thread.sleep(510);
        d.findViewById(R.id.playBtn).performClick(); // pause
        deliver(service);
        AppTestSupport.waitFor(() -> !player.isPlaying());
        bar.setProgress(10000);
        d.onStopTrackingTouch(bar);
        deliver(service);
        AppTestSupport.waitFor(player::isPlaying);
        assertEquals(10, player.getCurrentPosition() / 1000);
        // while another story plays, a drag on this one's screen plays this one from that point
        Thread.sleep(510);
        DetailActivity other = open(storyOfNewAuthor("Ripple"));
        // Letting go of the other screen's bar switches the service to the other story.
        other.onStopTrackingTouch((SeekBar) other.findViewById(R.id.sbSeek));
        deliver(service);
        AppTestSupport.waitFor(player::isPlaying);
        Thread.sleep(510);
        // Back on the first screen, the drag must switch the service back to this story and seek
        // to 5000.
        bar.setProgress(5000);
        d.onStopTrackingTouch(bar);
        deliver(service);
        AppTestSupport.waitFor(player::isPlaying);
        assertEquals(5, player.getCurrentPosition() / 1000);
        // the player goes with the service
        service.destroy();
        // END is the state a MediaPlayer enters after release(), so destroying the service must
        // release its player.
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
    }

    /** A story's date reads 今天 on the local day alone, in a zone hours away from GMT. */
    @Test
    public void relativeDateCountsTheLocalDay() throws Exception {
        // The default zone is JVM-wide, so it is saved here and restored in finally for the tests
        // that run later.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            // Under GMT, formatCurrentTime's yyyyMMddHHmmss string parses back to the current
            // instant, to the second.
            long now = new SimpleDateFormat("yyyyMMddHHmmss").parse(TimeFormatUtils.formatCurrentTime()).getTime();
            // Minutes since GMT midnight, 0 to 1439.
            int gmtMinute = (int) (now / 60000 % 1440);
            // local 00:30 with the story an hour back, or local 23:30 with it an hour on: the
            // story's local day is another, its GMT day the same
            int local = gmtMinute >= 60 ? 30 : 1410;
            long story = now + (gmtMinute >= 60 ? -3600000 : 3600000);
            // Worked case: at GMT 10:00, gmtMinute 600 and local 30 give floorMod(-570, 1440) =
            // 870.
            int offset = Math.floorMod(local - gmtMinute, 1440);
            // Offsets above 840 minutes (+14:00) wrap to the equal negative offset, so 870 becomes
            // -570 and every offset lies between -599 and +840 minutes.
            offset = offset > 840 ? offset - 1440 : offset;
            // An offset of -570 builds GMT-09:30: local time is then 00:30, and a story an hour
            // back sits at 23:30 of the previous local day, yet on the same GMT day.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
            // A story on another local day must get the plain month-day form, not the today label.
            assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(story)), TimeFormatUtils.formatRelativeDate(new Date(story)));
            assertTrue(TimeFormatUtils.formatRelativeDate(new Date(now)).startsWith("今天"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Addresses the server gives in full, https ones too, are used as they are. */
    @Test
    public void secureAddressesAreUsedWhole() {
        Application app = RuntimeEnvironment.getApplication();
        // Each helper must return a full https address exactly as given.
        assertEquals("https://cdn.example/a.jpg", UrlUtils.toImageUrl(app, "https://cdn.example/a.jpg"));
        assertEquals("https://cdn.example/a.mp3", UrlUtils.toAudioUrl(app, "https://cdn.example/a.mp3"));
        assertEquals("https://api.example/x", ApiUrl.buildUrl("https://api.example/x"));
    }

    /** J22: a comment is posted and the list reloads with it. */
    @Test
    public void commentReloadsList() {
        int story = storyOfNewAuthor("Well");
        // The story belongs to one new user, and the screen is opened as another, signed in
        // through AppTestSupport.
        AppTestSupport.signIn(phone(), "secret1");
        DetailActivity d = open(story);
        // Tapping schedule_header_report_layout must put focus in the comment box.
        d.findViewById(R.id.schedule_header_report_layout).performClick();
        assertTrue(d.commentInput.hasFocus());
        d.commentInput.setText("Lovely voice");
        d.findViewById(R.id.story_detail_reply_send).performClick();
        // The list fills only after the posted comment comes back from the server.
        AppTestSupport.waitFor(() -> d.comments.size() == 1);
        assertEquals("", d.commentInput.getText().toString());
        // schedule_header_share_text shows the comment count, 1 after this one comment.
        assertEquals("1", text(d, R.id.schedule_header_share_text));
        assertEquals("Lovely voice", detail(story).getAsJsonArray("commentlist").get(0).getAsJsonObject().get("content").getAsString());
        // Long-pressing one's own comment must show no report dialog, unlike reportComment, where
        // the comment belongs to someone else.
        d.listView.getOnItemLongClickListener().onItemLongClick(d.listView, null, 1, 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
    }

    @Test
    public void missingStoryToastsServerMsg() {
        Application app = RuntimeEnvironment.getApplication();
        // An id the screen cannot load; the toast asserted below is the server's message for it.
        IntentNavigator.openStoryDetail(app, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 7, 999999);
        Robolectric.buildActivity(DetailActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup();
        AppTestSupport.waitFor(() -> "故事不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyCommentSendsNothing() {
        int story = storyOfNewAuthor("Quiet");
        AppTestSupport.signIn(phone(), "secret1");
        DetailActivity d = open(story);
        d.findViewById(R.id.story_detail_reply_send).performClick();
        // Idling the main looper runs anything the click posted before the server's count is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, detail(story).get("commentcount").getAsInt());
    }

    /** J23: long-pressing another user's comment and confirming reports it; the server's msg is shown. */
    @Test
    public void reportComment() {
        JsonObject s = publish(phone(), "Bells", "Belfry");
        int story = s.get("storyid").getAsInt();
        // The author posts the comment through the API, so the signed-in viewer sees another
        // user's comment.
        AppTestSupport.api("story/comment", "userinfoid", s.get("userinfoid").getAsString(), "sid", s.get("sid").getAsString(), "storyid", "" + story, "comment", "first!");
        AppTestSupport.signIn(phone(), "secret1");
        DetailActivity d = open(story);
        // Another user's comment opens a confirm dialog, and its positive button sends the report.
        d.listView.getOnItemLongClickListener().onItemLongClick(d.listView, null, 1, 0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J24: like from the detail: count +1 at once, stored on the server. */
    @Test
    public void likeFromDetail() {
        int story = storyOfNewAuthor("Rain");
        AppTestSupport.signIn(phone(), "secret1");
        DetailActivity d = open(story);
        d.findViewById(R.id.schedule_header_like_layout).performClick();
        // The count rises at once, before the server answers.
        assertEquals("1", text(d, R.id.schedule_header_like_text));
        AppTestSupport.waitFor(() -> detail(story).get("attitudecount").getAsInt() == 1);
        d.findViewById(R.id.schedule_header_like_layout).performClick();
        // A second tap leaves the count at 1, so a story is liked only once.
        assertEquals("1", text(d, R.id.schedule_header_like_text));
    }

    @Test
    public void likeLoggedOutOpensLogin() {
        int story = storyOfNewAuthor("Snow");
        // There is no signIn here, so the like needs a login first.
        DetailActivity d = open(story);
        d.findViewById(R.id.schedule_header_like_layout).performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // The count stays 0 because nothing is sent while logged out.
        assertEquals("0", text(d, R.id.schedule_header_like_text));
    }

    /** J25: favourite, then unfavourite. */
    @Test
    public void favouriteAndCancel() {
        int story = storyOfNewAuthor("Wind");
        AppTestSupport.signIn(phone(), "secret1");
        DetailActivity d = open(story);
        d.findViewById(R.id.schedule_header_subscribe_layout).performClick();
        // Both the screen's flag and the server's count must change before moving on, so the
        // second tap is a cancel.
        AppTestSupport.waitFor(() -> d.isFavourite && detail(story).get("favouritecount").getAsInt() == 1);
        d.findViewById(R.id.schedule_header_subscribe_layout).performClick();
        AppTestSupport.waitFor(() -> !d.isFavourite && detail(story).get("favouritecount").getAsInt() == 0);
    }

    /** J26: share through the picked platform; the completed share is counted. */
    @Test
    public void shareStory() {
        int story = storyOfNewAuthor("Tide");
        AppTestSupport.signIn(phone(), "secret1");
        DetailActivity d = open(story);
        d.findViewById(R.id.schedule_header_share_layout).performClick();
        // The share button lists platforms in a dialog; picking item 0 completes a share, which
        // the server counts.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppTestSupport.waitFor(() -> detail(story).get("sharecount").getAsInt() == 1);
    }

    private SubjectNewActivity subjectNew(DetailActivity d) {
        d.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        // The result is cast to SubjectNewActivity, so if a different screen opens the test fails
        // with ClassCastException.
        return (SubjectNewActivity) AppTestSupport.followNext(d);
    }

    /** J28: a subject started from the story opens its detail. */
    @Test
    public void startSubject() {
        int story = storyOfNewAuthor("Moon");
        AppTestSupport.signIn(phone(), "secret1");
        SubjectNewActivity n = subjectNew(open(story));
        // The subject form starts with the story's description from publish.
        assertEquals("told at dusk", text(n, R.id.activity_subject_new_desc_text));
        n.titleInput.setText("Night walks");
        ((TextView) n.findViewById(R.id.activity_subject_new_topic_content_edit)).setText("Tell yours");
        n.findViewById(R.id.activity_subject_new_submit).performClick();
        // On success the screen finishes and opens the new subject's detail.
        AppTestSupport.waitFor(n::isFinishing);
        Intent next = Shadows.shadowOf(n).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void subjectNeedsTitleAndContent() {
        int story = storyOfNewAuthor("Sun");
        AppTestSupport.signIn(phone(), "secret1");
        SubjectNewActivity n = subjectNew(open(story));
        // The title is checked first, so an empty form shows only the title message.
        n.findViewById(R.id.activity_subject_new_submit).performClick();
        assertEquals(n.getString(R.string.subject_new_title_empty), ShadowToast.getTextOfLatestToast());
        n.titleInput.setText("Only a title");
        n.findViewById(R.id.activity_subject_new_submit).performClick();
        assertEquals(n.getString(R.string.subject_new_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(n.isFinishing());
    }

    @Test
    public void refusedSubjectToastsTryAgain() {
        int story = storyOfNewAuthor("Star");
        AppTestSupport.signIn(phone(), "secret1");
        SubjectNewActivity n = subjectNew(open(story));
        // A title made only of '#' signs is expected to be refused; the screen stays open and
        // shows the place_try message.
        n.titleInput.setText("###");
        ((TextView) n.findViewById(R.id.activity_subject_new_topic_content_edit)).setText("Tell yours");
        n.findViewById(R.id.activity_subject_new_submit).performClick();
        AppTestSupport.waitFor(() -> n.getString(R.string.place_try).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(n.isFinishing());
    }
}
