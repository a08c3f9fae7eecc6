/*
 * Drives the place picker, the photo menu and cropper, the label screen and the publish screen's
 * confirm checks under Robolectric. Each test starts from a newly registered, logged-in user whose
 * location is simulated near the lake. openPicker sets up that start, and publish builds on
 * PublishRecordJobsTest.openPublish. The sibling class's next and back move between screens: next
 * builds the activity another one started, and back hands a finished activity's result to its
 * starter. Time moves through idle, which only advances the main looper's clock, while the app's
 * fast-click guard reads the wall clock and needs real sleeps.
 */
package com.dranorex.publish;

import static com.dranorex.publish.PublishRecordJobsTest.back;
import static com.dranorex.publish.PublishRecordJobsTest.idle;
import static com.dranorex.publish.PublishRecordJobsTest.next;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.activity.ChoiceSiteActivity;
import com.dranorex.activity.HomeActivity;
import com.dranorex.activity.PublishActivity;
import com.dranorex.bean.AudioItem;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J34 pick a place, J37 pick and crop a photo, J38 add labels, and the publish screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class PublishPlaceJobsTest {
    /**
     * Shared by every openPicker call, so each call registers a phone number whose last four
     * digits follow the previous call's (0000, then 0001, and so on).
     */
    private static int counter;

    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    /** Logged in through the app, located near the lake; opens the place picker from home. */
    static ChoiceSiteActivity openPicker() throws InterruptedException {
        Thread.sleep(510); // the app's fast-click guard (wall clock, static) would swallow the login tap
        String p = "1399401" + String.format("%04d", counter++);
        AppTestSupport.register(p, "secret1");
        // logIn's screen is followed to the one it starts, and the rest of the setup only works if
        // that is home.
        Activity home = AppTestSupport.followNext(AppTestSupport.logIn(p, "secret1"));
        assertTrue(home instanceof HomeActivity);
        // A GPS fix about 15 m from the point the tests later centre the map on (30.25810,
        // 120.16410), stamped with the current time; idle(10) then lets the app handle it on the
        // main looper.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.2580);
        l.setLongitude(120.1640);
        l.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        idle(10);
        // Drops the intents home has already started, so the intent left after the publish tap is
        // the picker's.
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.home_publish_layout).performClick();
        return (ChoiceSiteActivity) AppTestSupport.followNext(home);
    }

    /** The publish screen for a place (its recorder left unopened). */
    static PublishActivity publish() throws Exception {
        PublishActivity publish = PublishRecordJobsTest.openPublish();
        // openPublish leaves the recorder's intent queued on the publish screen. Clearing it lets
        // the next call to next(publish) open the screen started by the test's own tap instead.
        Shadows.shadowOf(publish).clearNextStartedActivities();
        return publish;
    }

    /**
     * The toolbar menu text is the confirm action on the picker, cropper, label and publish
     * screens alike.
     */
    static void done(Activity a) {
        a.findViewById(R.id.toolbar_normal_tv_menu).performClick();
    }

    @Test
    public void pickPlaceByTipAndKeyword() throws Exception {
        ChoiceSiteActivity site = openPicker();
        // leaving for another screen and coming back asks for location updates again
        LocationManager locations = (LocationManager) site.getSystemService(Context.LOCATION_SERVICE);
        // The listener count before pausing. After a pause and a resume the count must be the
        // same, so the location listener is neither lost nor added twice.
        int listening = Shadows.shadowOf(locations).getLocationUpdateListeners().size();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(site);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(site);
        assertEquals(listening, Shadows.shadowOf(locations).getLocationUpdateListeners().size());
        // Centres the map near the simulated fix. idle(400) gives the camera change and the
        // nearby-POI search time to deliver, after which the café is expected first in the list.
        site.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.25810, 120.16410)));
        idle(400);
        ListView pois = (ListView) site.findViewById(R.id.poiresultlist);
        assertEquals("湖畔咖啡馆", ((PoiItem) pois.getItemAtPosition(0)).getTitle());
        ((EditText) site.findViewById(R.id.autoCompleteTextView)).setText("书店");
        idle(10);
        ListView tips = (ListView) site.findViewById(R.id.resultlist);
        assertEquals("青石书店", tips.getItemAtPosition(0));
        // Typing the keyword fills the suggestion list. Tapping its first entry searches for that
        // name, which narrows the POI list to the single bookstore, and tapping that entry selects
        // it.
        tips.performItemClick(null, 0, 0);
        idle(10);
        assertEquals(1, pois.getCount());
        pois.performItemClick(null, 0, 0);
        done(site);
        // Confirming starts the publish screen with the chosen POI as the myPOIitem extra, and
        // that POI is the tapped entry, not the first nearby result.
        Intent next = Shadows.shadowOf(site).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("青石书店", ((PoiItem) next.getParcelableExtra("myPOIitem")).getTitle());
    }

    @Test
    public void pickerWithoutConnectionToasts() throws Exception {
        ChoiceSiteActivity site = openPicker();
        site.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.25810, 120.16410)));
        idle(400);
        // With no active network, the confirm tap must only toast and start no screen.
        Shadows.shadowOf((ConnectivityManager) site.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        done(site);
        assertEquals(site.getString(R.string.text_no_connection), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(site).getNextStartedActivity());
    }

    @Test
    public void changePlaceFromPublish() throws Exception {
        PublishActivity publish = publish();
        // labelButton on the publish screen reopens the picker. After a new camera position and
        // confirm, back hands the picker's result to the publish screen, whose place text becomes
        // the city, a middle dot and the POI title.
        publish.findViewById(R.id.labelButton).performClick();
        ChoiceSiteActivity site = (ChoiceSiteActivity) next(publish);
        site.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.25785, 120.16380)));
        idle(400);
        done(site);
        back(site);
        assertEquals("杭州市 · 青石书店", ((TextView) publish.findViewById(R.id.placeText)).getText().toString());
    }

    @Test
    public void albumPhotoCroppedToBackground() throws Exception {
        PublishActivity publish = publish();
        // Puts an 800x600 JPEG in the album first, so the selector's grid shows it as its first
        // cell.
        PublishRecordJobsTest.albumPhoto();
        publish.findViewById(R.id.photoHint).performClick();
        Activity menu = next(publish);
        menu.findViewById(R.id.btn_choose_album).performClick();
        Activity selector = next(menu);
        ((GridView) ((ViewGroup) selector.findViewById(R.id.image_grid)).getChildAt(0)).performItemClick(null, 0, 0);
        // The backs follow the screen order. The selector's result reaches the menu, which then
        // starts the cropper. The cropper's result reaches the menu, which finishes with the
        // cropped file's path, and only then does the publish screen receive it.
        back(selector);
        Activity clip = next(menu);
        done(clip);
        back(clip);
        String path = Shadows.shadowOf(menu).getResultIntent().getStringExtra("path");
        back(menu);
        Bitmap b = BitmapFactory.decodeFile(path);
        // The crop yields 640x320, a 2:1 frame, from the 800x600 album photo.
        assertEquals(640, b.getWidth());
        assertEquals(320, b.getHeight());
        assertEquals(View.VISIBLE, publish.findViewById(R.id.photoView).getVisibility());
        assertEquals(View.GONE, publish.findViewById(R.id.photoHint).getVisibility());
    }

    @Test
    public void photoMenuCancelKeepsHint() throws Exception {
        PublishActivity publish = publish();
        publish.findViewById(R.id.photoHint).performClick();
        Activity menu = next(publish);
        menu.findViewById(R.id.btn_cancel).performClick();
        // Cancel finishes the menu with RESULT_CANCELED, and after back the publish screen still
        // shows the photo hint.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(menu).getResultCode());
        back(menu);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.photoHint).getVisibility());
    }

    @Test
    public void labelsFromEventChipAndTyping() throws Exception {
        // An event labelled teafair at the map centre's coordinates, so the label screen finds it
        // nearby.
        AppTestSupport.backend().addEvent("Tea fair", "", "teafair", "湖畔", 30.2581, 120.1641);
        PublishActivity publish = publish();
        publish.findViewById(R.id.labelHint).performClick();
        Activity labels = next(publish);
        ViewGroup events = (ViewGroup) labels.findViewById(R.id.fl_labels_added);
        // Event chips appear asynchronously, so the test waits until at least one is shown before
        // tapping it.
        AppTestSupport.waitFor(() -> events.getChildCount() > 0);
        EditText input = (EditText) labels.findViewById(R.id.lableinput);
        input.append("dawn");
        events.getChildAt(0).performClick();
        input.append("lake");
        input.append(" ");
        input.append("tea");
        input.append(",");
        // Tapping the chip after typing dawn closes dawn with a comma and adds teafair with its
        // own. A typed blank becomes a comma, so lake and tea end up as separate labels.
        assertEquals("dawn,teafair,lake,tea,", input.getText().toString());
        done(labels);
        back(labels);
        ViewGroup chips = (ViewGroup) publish.findViewById(R.id.labelLayout);
        // The four labels come back to the publish screen as four chips in typed order, with tea
        // last.
        assertEquals(4, chips.getChildCount());
        assertEquals("tea", ((TextView) chips.getChildAt(3)).getText().toString());
    }

    @Test
    public void labelRules() throws Exception {
        PublishActivity publish = publish();
        publish.findViewById(R.id.labelHint).performClick();
        Activity labels = next(publish);
        done(labels);
        // Confirming with no labels toasts and keeps the screen open.
        assertEquals(labels.getString(R.string.no_lables_error), ShadowToast.getTextOfLatestToast());
        assertFalse(labels.isFinishing());
        EditText input = (EditText) labels.findViewById(R.id.lableinput);
        input.append("a,b,c,d,e,f");
        input.append(",");
        // Only five labels are kept: f is dropped once the comma closes it.
        assertEquals("a,b,c,d,e,", input.getText().toString());
        // deleting into a chip removes the whole chip
        input.getText().delete(input.length() - 1, input.length());
        // Worked example: removing the last comma of a,b,c,d,e, leaves a,b,c,d, so e goes with it.
        assertEquals("a,b,c,d,", input.getText().toString());
    }

    @Test
    public void publishChecksInOrder() throws Exception {
        // Uses openPublish directly, not publish(), so the recorder's intent is still available
        // for receiveResult below.
        PublishActivity publish = PublishRecordJobsTest.openPublish();
        Intent recorder = Shadows.shadowOf(publish).getNextStartedActivity();
        ShadowToast.reset();
        // ShadowToast.reset clears earlier toasts, so the null check asserts that this tap raises
        // none.
        done(publish);
        assertNull(ShadowToast.getTextOfLatestToast());
        File mp3 = new File(publish.getFilesDir(), "take.mp3");
        // Returns a recording that points at take.mp3 before the file exists, so the first check
        // to fail is the missing recording.
        Intent take = new Intent().putExtra(AudioItem.class.getName(), new AudioItem(mp3, 6));
        Shadows.shadowOf(publish).receiveResult(recorder, Activity.RESULT_OK, take);
        assertToast(publish, R.string.recording_not_found);
        // Creating the file, even empty, passes the recording check and moves the failure on to
        // the photo.
        new FileOutputStream(mp3).close();
        assertToast(publish, R.string.photot_not_choose_publish);
        File jpg = new File(publish.getFilesDir(), "photo.jpg");
        new FileOutputStream(jpg).close();
        publish.findViewById(R.id.photoHint).performClick();
        // The photo menu's result with an existing path passes the photo check. The title check
        // fails next, and once the title is set, the labels check fails.
        Shadows.shadowOf(publish).receiveResult(Shadows.shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", jpg.getPath()));
        assertToast(publish, R.string.title_had_not_filled);
        ((EditText) publish.findViewById(R.id.title_edit)).setText("T");
        assertToast(publish, R.string.labels_had_not_set);
    }

    /**
     * Sleeps, taps confirm and compares the newest toast with the string resource res.
     */
    private static void assertToast(PublishActivity publish, int res) throws InterruptedException {
        Thread.sleep(510); // past the fast-click guard (wall clock)
        done(publish);
        assertEquals(publish.getString(res), ShadowToast.getTextOfLatestToast());
    }
}
