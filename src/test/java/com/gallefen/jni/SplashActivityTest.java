/*
 * Checks how SplashActivity hands off to the game. The ad's dismissal, a failed load, a timeout in
 * a focused window and a return from the background each start the game exactly once.
 * SplashView.showMillis sets how long the ad stays before it is dismissed, and time moves only as
 * idleFor advances the main looper's clock.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallefen.jni.activity.SplashActivity;
import com.huawei.hms.ads.splash.SplashView;
import com.welterex.example.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** The splash ad, then the game. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String GAME = "com.unity3d.player.UnityPlayerGameActivity";

    @After
    public void resetStandIns() {
        SplashView.showMillis = 3000;
    }

    static void assertGameStartedOnce(SplashActivity splash) {
        StartTest.assertStarted(splash, GAME);
        // Idling another 11 s, longer than the timeout test waits, shows that no later callback
        // starts the game a second time.
        StartTest.idleFor(11_000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    static int slogan(SplashActivity splash) {
        ImageView view = splash.findViewById(R.id.splash_ad_view);
        // The drawable's source resource id tells the portrait slogan from the landscape one.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashShowsTheAdThenItsDismissalStartsTheGameOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(Color.TRANSPARENT, splash.getWindow().getStatusBarColor());
        assertEquals("Welterex Example", ((TextView) splash.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals(R.drawable.default_slogan, slogan(splash));
        // One millisecond before showMillis nothing has started. The final millisecond dismisses
        // the ad and starts the game, while the splash finishes only during the later idle.
        StartTest.idleFor(SplashView.showMillis - 1);
        assertNull(shadowOf(splash).getNextStartedActivity());

        StartTest.idleFor(1);
        assertFalse(splash.isFinishing());
        assertGameStartedOnce(splash);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheLandscapeSlogan() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(R.drawable.default_slogan_landscape, slogan(splash));
    }

    @Test
    public void failedLoadStartsTheGame() {
        // An empty slot id makes the load fail, which goes straight to the game.
        SdkConfig.SPLASH_AD_ID = "";
        assertGameStartedOnce(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void timeoutStartsTheGameOnlyWhileTheWindowHasFocus() {
        // The ad outlasts the test, so only the timeout can start the game, and the timeout acts
        // only in a focused window.
        SplashView.showMillis = 60_000;
        SplashActivity unfocused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartTest.idleFor(10_000);
        assertNull(shadowOf(unfocused).getNextStartedActivity());

        ActivityController<SplashActivity> focused = Robolectric.buildActivity(SplashActivity.class).setup();
        focused.windowFocusChanged(true);
        StartTest.idleFor(10_000);
        assertGameStartedOnce(focused.get());
    }

    @Test
    public void nothingStartsWhileStoppedAndReturningStartsTheGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // While the splash is stopped, 15 s of idling starts nothing; resuming alone is enough to
        // start the game.
        controller.pause().stop();
        StartTest.idleFor(15_000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.restart().start().resume();
        assertGameStartedOnce(controller.get());
    }
}
