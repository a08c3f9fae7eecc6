package com.dranorex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.dranorex.AppTestSupport;
import com.dranorex.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/** J2: the launcher routes to the guide on a first run, to login or home afterwards. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    private Activity routeFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return AppTestSupport.followNext(splash);
    }

    @Test
    public void firstRunOpensGuide() {
        assertEquals(GuideActivity.class, routeFromSplash().getClass());
    }

    @Test
    public void afterGuideNotLoggedInOpensLogin() {
        User.saveUserFirstPref(RuntimeEnvironment.getApplication(), false);
        assertEquals(LoginActivity.class, routeFromSplash().getClass());
    }

    @Test
    public void loggedInOpensHome() {
        User.saveUserFirstPref(RuntimeEnvironment.getApplication(), false);
        User.saveUserinfoidPref(RuntimeEnvironment.getApplication(), "1");
        User.saveUserNamePref(RuntimeEnvironment.getApplication(), "13900000001");
        User.saveUserPWDPref(RuntimeEnvironment.getApplication(), "pwd");
        assertEquals(HomeActivity.class, routeFromSplash().getClass());
    }
}
