/*
 * Drives UnityPlayerGameActivity under Robolectric and checks the UnityApi bridge: its activity
 * reference, the seconds counter fed by its timer task, the ad buttons and the agreement dialog.
 * UnityApi keeps timer, timerTask, timeCount and mLastClickTime in statics that outlive each test,
 * so newProcess resets them before every game start. Tests that set timeCount by hand first cancel
 * timerTask, so the counter cannot tick under them.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallefen.jni.activity.PrivacyActivity;
import com.gallefen.jni.activity.UserActivity;
import com.gallefen.jni.dialog.AgreementDialog;
import com.huawei.hms.ads.banner.BannerView;
import com.unity3d.player.UnityPlayerGameActivity;
import com.welterex.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.TimerTask;

/** The bridge as the game activity calls it: ads, the timer and the agreement dialog. */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {

    /** Starts the game activity, as the splash does in a new process. */
    static UnityPlayerGameActivity startGame() throws Exception {
        newProcess();
        UnityPlayerGameActivity game = Robolectric.buildActivity(UnityPlayerGameActivity.class).setup().get();
        // Runs main-looper work that is already due, so anything posted during setup has happened
        // before the caller looks.
        StartTest.idleFor(0);
        return game;
    }

    /** The bridge's timer, its one task and its last accepted tap, as they are when the process starts. */
    static void newProcess() throws Exception {
        // Cancelling the old Timer stops its thread, so ticks left over from an earlier test
        // cannot change timeCount.
        if (UnityApi.timer != null) {
            UnityApi.timer.cancel();
            UnityApi.timer = null;
        }
        // A TimerTask can be scheduled only once and never after cancel, so a new instance of the
        // same class is built through its no-arg constructor; setAccessible lets reflection call
        // that constructor whatever its access.
        Constructor<? extends TimerTask> freshTask = UnityApi.timerTask.getClass().getDeclaredConstructor();
        freshTask.setAccessible(true);
        UnityApi.timerTask = freshTask.newInstance();
        // Zeroing the last accepted tap keeps the first tap in a test from counting as too fast.
        // The null target works because the field is static.
        setBridgeField(null, "mLastClickTime", 0L);
    }

    /**
     * Sets a UnityApi field by name through reflection. Pass null as bridge for a static field, or
     * the instance for an instance field such as mInterSlotId.
     */
    static void setBridgeField(Object bridge, String name, Object value) throws Exception {
        Field field = UnityApi.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(bridge, value);
    }

    /** Taps the game's button whose label starts with this text. */
    static void tap(Activity game, String label) {
        // findViewsWithText matches on containment, and one interstitial label is contained in the
        // other. The startsWith filter therefore picks the intended button, and get() fails when
        // no label matches.
        ArrayList<View> found = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> ((TextView) v).getText().toString().startsWith(label))
                .findFirst().get().performClick();
    }

    static String rewardText(Activity game) {
        // The content frame's first child is the button column, and its last child is the text
        // view that shows the reward message.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) buttons.getChildAt(buttons.getChildCount() - 1)).getText().toString();
    }

    static BannerView addBanner(Activity game) {
        tap(game, "横幅广告");
        StartTest.idleFor(0);
        // The banner tap adds a second child to the content frame: a box that holds the BannerView
        // at the bottom centre.
        ViewGroup box = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) box.getLayoutParams()).gravity);
        BannerView banner = (BannerView) box.getChildAt(0);
        assertEquals(SdkConfig.BANNER_AD_ID, banner.getAdId());
        return banner;
    }

    @Test
    public void gameStartInitsTheBridgeAndItsTimerCountsSecondsAlsoAfterARecreate() throws Exception {
        newProcess();
        ActivityController<UnityPlayerGameActivity> controller =
                Robolectric.buildActivity(UnityPlayerGameActivity.class).setup();
        UnityPlayerGameActivity game = controller.get();

        assertSame(game, UnityApi.mActivity);
        assertTrue(game.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("isFirstUse", false));
        assertEquals(30, UnityApi.adTime);
        // The timer runs on a real thread, so the test sleeps in real time. After 0.5 s no full
        // second has passed and the count is still 0; after about 2.5 s it is allowed anywhere
        // from 1 to 3 for thread scheduling.
        Thread.sleep(500);
        StartTest.idleFor(0);
        assertEquals(0, UnityApi.timeCount);
        Thread.sleep(2000);
        StartTest.idleFor(0);
        assertTrue(UnityApi.timeCount >= 1 && UnityApi.timeCount <= 3);

        // After recreate the bridge holds the new activity, and after about 4 s of real time in
        // total the counter still stays within 1 to 3.
        controller.recreate();
        assertSame(controller.get(), UnityApi.mActivity);
        Thread.sleep(1500);
        StartTest.idleFor(0);
        assertTrue(UnityApi.timeCount >= 1 && UnityApi.timeCount <= 3);
    }

    @Test
    public void bannerSitsAtTheBottomWrappedInPortrait() throws Exception {
        BannerView banner = addBanner(startGame());
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, ((View) banner.getParent()).getLayoutParams().width);
    }

    @Test
    @Config(qualifiers = "land")
    public void bannerSitsAtTheBottomInAFixedBoxInLandscape() throws Exception {
        Activity game = startGame();
        View box = (View) addBanner(game).getParent();
        // In landscape the box is fixed at 540 x 60 dp. Converting with the test display's metrics
        // gives the pixel sizes the layout params must carry; for example, 540 dp at density 1.0
        // is 540 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 540,
                game.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                game.getResources().getDisplayMetrics());
        assertEquals(width, box.getLayoutParams().width);
        assertEquals(height, box.getLayoutParams().height);
    }

    @Test
    public void interstitialsWaitForAdTimeThenShowAndResetTheTimer() throws Exception {
        Activity game = startGame();
        UnityApi.timerTask.cancel();
        for (String label : new String[] {"插屏广告", "视频插屏广告"}) {
            // With timeCount equal to adTime (30), a tap shows nothing and leaves the count alone.
            // At 31 the count drops to 0, so an ad needs strictly more seconds than adTime.
            UnityApi.timeCount = 30;
            tap(game, label);
            StartTest.idleFor(0);
            assertEquals(30, UnityApi.timeCount);

            UnityApi.timeCount = 31;
            tap(game, label);
            StartTest.idleFor(0);
            assertEquals(0, UnityApi.timeCount);
        }
    }

    @Test
    public void failedInterstitialLoadKeepsTheTimer() throws Exception {
        Activity game = startGame();
        UnityApi.timerTask.cancel();
        // An empty slot id makes the interstitial load fail. The count then stays at 31 although
        // it is over the threshold, so only a shown ad resets it.
        setBridgeField(UnityApi.getInstance(), "mInterSlotId", "");
        try {
            UnityApi.timeCount = 31;
            tap(game, "插屏广告");
            StartTest.idleFor(0);
            assertEquals(31, UnityApi.timeCount);
        } finally {
            // The id is restored because the bridge instance outlives the test.
            setBridgeField(UnityApi.getInstance(), "mInterSlotId", SdkConfig.INSERT_AD_ID);
        }
    }

    @Test
    public void rewardedVideoGrantsTheRewardThroughTheGameAndReloads() throws Exception {
        UnityPlayerGameActivity game = startGame();
        UnityApi.timerTask.cancel();
        // No idle is needed after the tap, because the reward text and the reset to 0 happen
        // during the click itself.
        assertEquals("", rewardText(game));
        for (int shown = 0; shown < 2; shown++) {
            UnityApi.timeCount = 12;
            tap(game, "激励视频");
            assertEquals("奖励已发放", rewardText(game));
            assertEquals(0, UnityApi.timeCount);
            // Waiting 0.5 s and idling lets the rate limit lapse and the next ad load, so the
            // second round proves that reloading works.
            Thread.sleep(500);
            StartTest.idleFor(0);
        }
    }

    @Test
    public void rewardedVideoTappedTooFastOrWithoutALoadedAdOnlyToasts() throws Exception {
        Activity game = startGame();
        // The first tap passes the rate check and a second immediate tap gets the too-fast toast.
        // After 0.5 s the check passes, but no ad is loaded, so the no-ad toast appears.
        tap(game, "激励视频");

        tap(game, "激励视频");
        assertEquals("点击过快，请稍后再试", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        tap(game, "激励视频");
        assertEquals("暂没有广告内容，请您稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gamesAgreementDialogOpensTheDocumentsAndAgreeOnlyClosesIt() throws Exception {
        Activity game = startGame();
        tap(game, "用户协议和隐私政策");
        StartTest.idleFor(0);
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_user).performClick();
        StartTest.assertStarted(game, UserActivity.class.getName());
        dialog.findViewById(R.id.tv_privacy).performClick();
        StartTest.assertStarted(game, PrivacyActivity.class.getName());

        // Inside the game, agreeing only dismisses the dialog; it neither finishes the activity
        // nor starts another screen.
        dialog.findViewById(R.id.agreeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
