/*
 * Provides screen-navigation helpers and tests that record through a simulated microphone,
 * publish, and play takes back. A replaced AudioRecord source feeds a sine tone at real-time pace,
 * so recording needs real sleeps alongside idle, which only advances the main looper's clock. next
 * builds the activity another one started and notes the pair in parents. back reads that entry to
 * hand the finished child's result code and data to its starter, so every back must follow a next
 * for the same child. publishFromLauncher reads the stored story back through the backend's
 * user/show call to check what was uploaded.
 */
package com.dranorex.publish;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.activity.ChoiceSiteActivity;
import com.dranorex.activity.PublishActivity;
import com.dranorex.activity.PublishRecordAudioActivity;
import com.dranorex.activity.UserShowActivity;
import com.dranorex.audio.PlayService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** J35 publish, J36 record, S2 the recording player: every test that loads the MP3 encoder. */
@RunWith(RobolectricTestRunner.class)
public class PublishRecordJobsTest {
    /**
     * Maps each child activity to {its starter, the intent it was started with}. next adds an
     * entry and back removes it, so an entry lasts only while that child is open.
     */
    private static final Map<Activity, Object[]> parents = new HashMap<>();

    @Before
    public void microphone() {
        AppTestSupport.backend();
        // A 440 Hz tone, delivered at the pace of a real microphone (44.1 kHz, 16 bit mono).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Counts the samples written across all reads, so each read continues the sine where
            // the last one stopped.
            long n;

            @Override
            public int readInByteArray(byte[] data, int off, int size, boolean blocking) {
                // 88200 bytes per second is 44100 samples of 2 bytes each; for example, a
                // 4410-byte read sleeps 50 ms. An interrupt ends the read with 0 bytes.
                try { Thread.sleep(size * 1000L / 88200); } catch (InterruptedException e) { return 0; }
                // Writes each sample low byte first (little-endian), and the i + 1 bound stops
                // before an odd final byte.
                for (int i = off; i + 1 < off + size; i += 2, n++) {
                    // The amplitude is 8000 of the 32767 a short allows. At n = 25 the phase is
                    // 2π·440·25/44100 ≈ 1.567 rad, which is near the peak.
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 44100.0));
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
    }

    static void idle(long ms) {
        // Runs the main-looper tasks due within ms on the looper's clock, without any wall time
        // passing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the activity that from started (on a copy of the intent: screens reuse theirs), remembering where its result goes. */
    static Activity next(Activity from) throws Exception {
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        // setup runs create, start and resume, so the child's views are ready when it is returned.
        Activity child = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), new Intent(started)).setup().get();
        parents.put(child, new Object[]{from, started});
        return child;
    }

    /** Hands a finished activity's result back to the one that started it. */
    static void back(Activity child) {
        // Only a finishing child has a final result, and an entry exists only if next built this
        // child.
        assertTrue(child.isFinishing());
        Object[] p = parents.remove(child);
        ShadowActivity sc = Shadows.shadowOf(child);
        // receiveResult delivers to the starter's onActivityResult for the request made with that
        // intent.
        Shadows.shadowOf((Activity) p[0]).receiveResult((Intent) p[1], sc.getResultCode(), sc.getResultIntent());
    }

    /** Records for about the given time: the microphone runs in real time, the clock with it. */
    static void record(PublishRecordAudioActivity recorder, int millis) {
        recorder.findViewById(R.id.recordButton).performClick();
        // Each 50 ms step sleeps in real time for the microphone and advances the looper by the
        // same 50 ms, so the app's timers keep pace; 3000 ms takes 60 steps.
        for (int t = 0; t < millis; t += 50) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle(50);
        }
        // A second tap pauses the recording, and the final idle runs the work that the pause
        // posts.
        recorder.findViewById(R.id.recordButton).performClick();
        idle(100);
    }

    /** The file the recorder screen records into. */
    static File take(PublishRecordAudioActivity recorder) {
        // Reads the recorder's recordFile field, so the test sees the same file the screen writes
        // and deletes.
        return AppTestSupport.field(recorder, PublishRecordAudioActivity.class, "recordFile");
    }

    /** A photo in the device's album (MediaStore), as the image selector lists them. */
    static void albumPhoto() throws Exception {
        android.content.ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues v = new android.content.ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "album.jpg");
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The row is inserted before the file exists. Its DATA column gives the path the selector
        // will read, and the bitmap is then written there.
        android.net.Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        android.database.Cursor q = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        q.moveToFirst();
        File f = new File(q.getString(0));
        q.close();
        // Creates the path's directories, which may be missing, before writing.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) { return in.readAllBytes(); }
    }

    static boolean isMp3(byte[] b) {
        // True for more than 1000 bytes that start with an ID3 tag or an MPEG audio frame sync,
        // meaning all bits of the first byte and the top three bits of the second are set.
        return b.length > 1000 && (new String(b, 0, 3).equals("ID3") || ((b[0] & 0xFF) == 0xFF && (b[1] & 0xE0) == 0xE0));
    }

    /** Home, the place picker, a place near the map centre, on to the publish screen (which opens the recorder). */
    static PublishActivity openPublish() throws Exception {
        ChoiceSiteActivity site = PublishPlaceJobsTest.openPicker();
        // Uses the same centre as pickPlaceByTipAndKeyword, so the nearby POI chosen is the café
        // that publishFromLauncher later expects as placename.
        site.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.25810, 120.16410)));
        idle(400);
        site.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        // The returned screen has already started the recorder, whose intent stays queued for
        // next.
        return (PublishActivity) next(site);
    }

    /** J35: from home, logged in: pick a place, record, a photo from the album, a title, labels, publish. */
    @Test
    public void publishFromLauncher() throws Exception {
        PublishActivity publish = openPublish();
        PublishRecordAudioActivity recorder = (PublishRecordAudioActivity) next(publish);
        record(recorder, 3000);
        Thread.sleep(500); // the paused part's encoder finishes
        record(recorder, 3500);
        // startButton finishes the recorder with its take, and back hands it to the publish
        // screen.
        recorder.findViewById(R.id.startButton).performClick();
        back(recorder);
        // 6 * 4000 = 24000 bytes: 4000 bytes per second for 6 s, just under the 6.5 s recorded.
        assertTrue(take(recorder).length() > 6 * 4000); // 32 kbit/s: the take holds both parts
        // a re-take replaces the first one
        publish.findViewById(R.id.deleteAudioButton).performClick();
        // deleteAudioButton starts a new recorder for the retake.
        PublishRecordAudioActivity again = (PublishRecordAudioActivity) next(publish);
        record(again, 7200);
        again.findViewById(R.id.startButton).performClick();
        back(again);
        // The first take's file is gone, and the time text shows the 7.2 s retake in whole seconds
        // as 00'07.
        assertFalse(take(recorder).exists());
        assertEquals("00'07", ((TextView) publish.findViewById(R.id.audioTimeText)).getText().toString());

        albumPhoto();
        publish.findViewById(R.id.photoHint).performClick();
        Activity menu = next(publish);
        menu.findViewById(R.id.btn_choose_album).performClick();
        Activity selector = next(menu);
        ((GridView) ((ViewGroup) selector.findViewById(R.id.image_grid)).getChildAt(0)).performItemClick(null, 0, 0);
        back(selector);
        Activity clip = next(menu);
        clip.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        // The cropper's result goes back to the menu first, then the menu's path goes to the
        // publish screen.
        back(clip);
        back(menu);

        ((EditText) publish.findViewById(R.id.title_edit)).setText("Lake morning");
        publish.findViewById(R.id.labelHint).performClick();
        Activity labels = next(publish);
        ((EditText) labels.findViewById(R.id.lableinput)).append("lake,");
        ((EditText) labels.findViewById(R.id.lableinput)).append("tea,");
        // Each label is closed by its comma before confirming.
        labels.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        back(labels);
        publish.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        // Publishing completes asynchronously, so the test waits for the screen to finish, then
        // expects RESULT_OK and the user's profile as the next screen.
        AppTestSupport.waitFor(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(publish).getResultCode());
        Intent profile = Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals(UserShowActivity.class.getName(), profile.getComponent().getClassName());

        // The profile intent's user id is used to query user/show, and the newest story there is
        // the one just published.
        JsonObject story = AppTestSupport.api("user/show", "touserinfoid", "" + profile.getIntExtra("extra_user_infro_id", -1))
                .getAsJsonArray("neweststorylist").get(0).getAsJsonObject();
        assertEquals("Lake morning", story.get("title").getAsString());
        // The trailing comma typed on the label screen is gone from the stored labels.
        assertEquals("lake,tea", story.get("labels").getAsString());
        assertEquals("杭州市 · 湖畔咖啡馆", story.get("placename").getAsString());
        // audiolength is stored as text, "7" for the 7.2 s take.
        assertEquals("7", story.get("audiolength").getAsString());
        byte[] mp3 = fetch(story.get("audiourl").getAsString());
        // 7 * 4000 = 28000 bytes, which is 7 s at 32 kbit/s.
        assertTrue(isMp3(mp3) && mp3.length > 7 * 4000);
        byte[] img = fetch(story.get("imageurl").getAsString());
        Bitmap bmp = android.graphics.BitmapFactory.decodeByteArray(img, 0, img.length);
        assertEquals(640, bmp.getWidth());
        assertEquals(320, bmp.getHeight());
    }

    /** J36: a take under 5 s is refused with the code's toast; discarding it deletes the file. */
    @Test
    public void shortTakeRefusedThenDiscarded() throws Exception {
        // Records a 1 s take, which is under the 5 s the recorder accepts.
        PublishRecordAudioActivity recorder = (PublishRecordAudioActivity) next(openPublish());
        record(recorder, 1000);
        assertEquals("已暂停", ((TextView) recorder.findViewById(R.id.statusText)).getText().toString());
        recorder.findViewById(R.id.startButton).performClick();
        // startButton refuses the take with a toast, and the screen stays open.
        assertEquals(recorder.getString(R.string.audio_size_too_small), ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.isFinishing());
        File take = take(recorder);
        assertTrue(take.exists());
        // pauseButton asks for confirmation. The dialog's positive button deletes the take and
        // finishes the screen.
        recorder.findViewById(R.id.pauseButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertFalse(take.exists());
        assertTrue(recorder.isFinishing());
    }

    /** R1: the screen coming on stops a running recording. */
    @Test
    public void screenOnStopsRecording() throws Exception {
        PublishRecordAudioActivity recorder = (PublishRecordAudioActivity) next(openPublish());
        // Taps record once without calling record(), which would pause it again.
        recorder.findViewById(R.id.recordButton).performClick();
        idle(100);
        assertEquals("正在录音", ((TextView) recorder.findViewById(R.id.statusText)).getText().toString());
        // After the SCREEN_ON broadcast and an idle, the status shows paused.
        recorder.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(100);
        assertEquals("已暂停", ((TextView) recorder.findViewById(R.id.statusText)).getText().toString());
    }

    /** S2: listening to the take plays the file through the recording player; a second tap stops it. */
    @Test
    public void listenPlaysTheTake() throws Exception {
        // Gives every data source a 3000 ms duration and no preparation delay, so the shadow
        // player can prepare the take.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        PublishRecordAudioActivity recorder = (PublishRecordAudioActivity) next(openPublish());
        record(recorder, 1000);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Empties the started-service queue, so getNextStartedService returns the intent from the
        // listen tap.
        app.clearStartedServices();
        recorder.findViewById(R.id.savePlaybackButton).performClick();
        // Builds the service from that intent, creates it and runs a start command with start id
        // 1.
        ServiceController<PlayService> service = Robolectric.buildService(PlayService.class, app.getNextStartedService()).create().startCommand(0, 1);
        // PlayService exposes its state in static fields: playing, playState 1 and the path being
        // played.
        assertTrue(PlayService.playing);
        assertEquals(1, PlayService.playState);
        assertEquals(take(recorder).getPath(), PlayService.currentPath);
        recorder.findViewById(R.id.savePlaybackButton).performClick();
        // Feeds the second tap's intent to the same service as start id 2, which stops playback
        // and sets playState to 0.
        service.withIntent(app.getNextStartedService()).startCommand(0, 2);
        assertFalse(PlayService.playing);
        assertEquals(0, PlayService.playState);
        service.destroy();
    }
}
