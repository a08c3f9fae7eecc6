/*
 * Robolectric tests of where the splash screen routes and what start-up stores. With fresh prefs
 * it routes to the guide and stores the device facts. With the first-run flag off it goes to
 * login, or to home if a user is stored. routeFromSplash builds the splash screen and advances the
 * main looper's clock so its delayed routing runs, then follows the started screen. A further test
 * gives the splash screen a local server that cuts off the ad image part-way and checks that no
 * cached file is left.
 */
package com.dranorex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.dranorex.AppTestSupport;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Setting;
import com.dranorex.bean.User;
import com.dranorex.d.AppPrefs;
import com.dranorex.d.StorageUtil;
import com.dranorex.util.DevicePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** J2: the launcher routes to the guide on a first run, to login or home afterwards. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void backend() {
        // Runs before every test, so each test talks to whatever backend AppTestSupport prepares.
        AppTestSupport.backend();
    }

    private Activity routeFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time pass, so delayed routing posted by the splash screen runs
        // without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return AppTestSupport.followNext(splash);
    }

    @Test
    public void firstRunOpensGuide() {
        // Fresh prefs count as a first run, so the guide opens.
        assertEquals(GuideActivity.class, routeFromSplash().getClass());
        // the device facts that start-up sends are kept each under its own key
        Application app = RuntimeEnvironment.getApplication();
        String id = AppPrefs.getUniqueId(app);
        assertNotNull(id);
        // Both pref helpers must return the same stored unique id.
        assertEquals(id, DevicePrefs.getUniqueId(app));
        // The resolution is stored as width x height, for example "1080x1920".
        assertTrue(AppPrefs.getResolution(app).matches("\\d+x\\d+"));
    }

    /** The splash background that the server names is not kept when its download breaks off. */
    @Test
    public void cutOffBackgroundIsNotCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 picks any free port, with a backlog of 1 on loopback only.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread half = new Thread(() -> {
                try (Socket s = server.accept()) {
                    // Reads the request once, up to 4096 bytes, without parsing it.
                    s.getInputStream().read(new byte[4096]);
                    // The chunk size 400 is hex for 1024 bytes, but only 512 follow before the
                    // socket closes on leaving try.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes());
                    s.getOutputStream().write(new byte[512]); // half the chunk, then the connection drops
                } catch (IOException ignored) {
                }
            });
            half.start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/ad.jpg";
            // Stores the server's URL as the ad image URL that the splash screen downloads.
            Setting.saveServeradurlPref(app, url);
            routeFromSplash();
            // Waits until the server has sent the partial body and closed the connection.
            half.join();
            CountDownLatch queued = new CountDownLatch(1);
            AbsApp.getInstance().runInBackground(queued::countDown); // runs after the download on the one background thread
            // Bounds the wait at ten seconds, so a stalled download fails the test rather than
            // hanging it.
            assertTrue(queued.await(10, TimeUnit.SECONDS));
            // No file may exist at the cache path for this URL.
            assertFalse(new File(StorageUtil.getCachePath(app, url)).exists());
        }
    }

    @Test
    public void afterGuideNotLoggedInOpensLogin() {
        // With the first-run flag off and no user stored, the splash screen routes to login.
        User.saveUserFirstPref(RuntimeEnvironment.getApplication(), false);
        assertEquals(LoginActivity.class, routeFromSplash().getClass());
    }

    @Test
    public void loggedInOpensHome() {
        User.saveUserFirstPref(RuntimeEnvironment.getApplication(), false);
        // A stored user id, name and password mark the user as logged in, so the splash screen
        // routes to home.
        User.saveUserinfoidPref(RuntimeEnvironment.getApplication(), "1");
        User.saveUserNamePref(RuntimeEnvironment.getApplication(), "13900000001");
        User.saveUserPWDPref(RuntimeEnvironment.getApplication(), "pwd");
        assertEquals(HomeActivity.class, routeFromSplash().getClass());
    }
}
