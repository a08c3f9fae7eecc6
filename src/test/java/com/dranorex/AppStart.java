package com.dranorex;

import android.app.Activity;
import android.os.Looper;

import com.dranorex.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The start: the host (Robolectric) creates the Application and the launcher activity against the
 * backend stand-in, prints what the screen shows, then follows the app's own routing.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("backend: " + AppTestSupport.backend().baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 3 && screen != null; i++) {
            System.out.print(AppTestSupport.describe(screen));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen = AppTestSupport.followNext(screen);
        }
    }
}
