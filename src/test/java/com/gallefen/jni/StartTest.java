/*
 * Holds launch helpers that the other test classes share, plus two end-to-end checks. launch
 * resolves the manifest's launcher intent, and follow builds whatever activity an intent names, so
 * a test can walk the same chain of screens the app does. assertStarted pops the next started
 * intent and also proves that the manifest declares its target. idleFor is the only way the tests
 * advance the main looper's clock.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallefen.jni.activity.SplashActivity;
import com.gallefen.jni.utils.SignInCenter;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.welterex.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as the launcher does: the manifest's launcher activity in MyApplication. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the manifest's launcher activity, as a tap on the app icon does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // If the manifest has no launcher activity, the package manager returns null and follow
        // fails on it.
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static void idleFor(long millis) {
        // Runs every task due within this many milliseconds on the paused main looper; 0 runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity of an intent, as Android does. */
    static Activity follow(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component, so the intent must be explicit;
        // asSubclass fails for a class that is not an activity.
        Class<? extends Activity> started =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent keeps its action and extras visible to the new activity.
        return Robolectric.buildActivity(started, intent).setup().get();
    }

    /** Checks that this screen started that activity next, and that the manifest resolves it. */
    static Intent assertStarted(Activity from, String started) {
        // Pops the next start from this activity's queue, so successive calls check successive
        // starts in order; if nothing was started, the next line fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(started, intent.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    @Test
    public void launcherShowsThePrivacySplashWithTheConfigFromAssets() throws Exception {
        Activity splash = launch();

        // The SdkConfig values are read from an asset when the application starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(splash instanceof YinsiSplashActivity);
        assertEquals("Huawei", SdkConfig.CHANNEL_NAME);
        assertEquals("Welterex Example", SdkConfig.APP_NAME);
        assertEquals("Welterex example game", SdkConfig.APP_DESC);
        assertEquals("100000001", SdkConfig.APP_ID);
        assertEquals("ad-key-placeholder", SdkConfig.APP_SECRET);
        assertEquals("app-key-placeholder", SdkConfig.APP_KEY);
        assertEquals("media-placeholder", SdkConfig.MEDIA_ID);
        assertEquals("reward-slot-placeholder", SdkConfig.VIDEO_AD_ID);
        assertEquals("video-interstitial-slot-placeholder", SdkConfig.INSERT_VIDEO_AD_ID);
        assertEquals("interstitial-slot-placeholder", SdkConfig.INSERT_AD_ID);
        assertEquals("banner-slot-placeholder", SdkConfig.BANNER_AD_ID);
        assertEquals("splash-slot-placeholder", SdkConfig.SPLASH_AD_ID);
        assertEquals("float-icon-placeholder", SdkConfig.FLOAT_ICON_ID);
        assertEquals(12, SdkConfig.AGE_SIZE);
        assertEquals("Welterex Example Game Software V1.0   2026SR0000001",
                ((TextView) splash.findViewById(R.id.softText)).getText().toString());
        ImageView tip = splash.findViewById(R.id.iv_tip);
        assertEquals(R.drawable.tip_12, shadowOf(tip.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void firstRunGoesFromTheLauncherThroughSignInAndTheSplashAdIntoTheGame() throws Exception {
        // An account on the device lets sign-in pass silently, so no account page interrupts the
        // chain. The finally block clears it because it is static.
        AccountAuthService.deviceAccount = new AuthAccount("玩家");
        try {
            YinsiSplashTest.launchToDialog().findViewById(R.id.agreeBtn).performClick();
            Activity splash = YinsiSplashActivity._instance;
            Activity init = follow(assertStarted(splash, InitActivity.class.getName()));
            Activity adSplash = follow(assertStarted(init, SplashActivity.class.getName()));
            // Lets the splash ad run its full time, so that its dismissal starts the game.
            idleFor(SplashView.showMillis);
            // The bridge's timer state is reset before the game activity is built, as startGame
            // does.
            GameBridgeTest.newProcess();
            Activity game = follow(assertStarted(adSplash, "com.unity3d.player.UnityPlayerGameActivity"));

            assertSame(game, UnityApi.mActivity);
            assertTrue(splash.isFinishing() && init.isFinishing());
        } finally {
            AccountAuthService.deviceAccount = null;
            SignInCenter.get().updateAuthAccount(null);
        }
    }
}
