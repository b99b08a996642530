/*
 * Drives InitActivity under Robolectric while static fields on the SDK client classes pick each
 * outcome: init failure codes, the anti-addiction exit, a device account, player failures and a
 * newer app version. Each test sets those fields before startAgreed, because the activity runs the
 * whole init and sign-in chain during setup. BuoyClient.shownOn marks a successful init, and a
 * start of SplashActivity marks a finished sign-in.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.gallefen.jni.activity.SplashActivity;
import com.gallefen.jni.utils.SignInCenter;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.welterex.example.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Game-SDK init, sign-in, player, update check and leaving, on InitActivity. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    /**
     * Clears the static fields and the account held by SignInCenter, so nothing carries into the
     * next test in the same JVM.
     */
    @After
    public void resetStandIns() {
        JosAppsClient.nextFailure = 0;
        JosAppsClient.antiAddiction = false;
        PlayersClientImpl.nextFailure = 0;
        AccountAuthService.deviceAccount = null;
        AppUpdateClient.newerVersion = null;
        AppUpdateClient.compulsoryUpdateCancel = false;
        BuoyClient.shownOn = null;
        SignInCenter.get().updateAuthAccount(null);
    }

    /** Opens InitActivity as the agreed splash does. */
    static InitActivity startAgreed() {
        // Writes the flag the privacy splash stores on agreement; without it, InitActivity
        // finishes at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstUse", true).commit();
        return Robolectric.buildActivity(InitActivity.class).setup().get();
    }

    static AlertDialog latestAlert(String title) {
        // Fails on a null dereference if no alert was ever shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the work posted by the button handler run before the caller asserts.
        StartTest.idleFor(0);
    }

    /** The account page that a failed silent sign-in opens, answered with this result. */
    static void answerSignInPage(InitActivity activity, Intent data) {
        // The activity must have opened the account page for result with the sign-in action and
        // request code 3000. The queue is then cleared, so later getNextStartedActivity calls see
        // only what follows the answer.
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AccountAuthService.SIGN_IN_ACTION, page.intent.getAction());
        assertEquals(3000, page.requestCode);
        shadowOf(activity).clearNextStartedActivities();
        // The result is always RESULT_OK, so the outcome depends only on the data intent, which
        // may be null.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, data);
        StartTest.idleFor(0);
    }

    static Intent signInResult(String json) {
        // The activity reads the sign-in result as a JSON string under this extra.
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json);
    }

    @Test
    public void signedInPlayerGoesFromInitIntoTheGame() {
        // With an account already on the device, silent sign-in succeeds without the account page,
        // so setup alone reaches the splash.
        AuthAccount account = new AuthAccount("玩家一");
        AccountAuthService.deviceAccount = account;

        InitActivity activity = startAgreed();

        assertSame(activity, BuoyClient.shownOn);
        assertSame(account, SignInCenter.get().getAuthAccount());
        StartTest.assertStarted(activity, SplashActivity.class.getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheAgreementInitFinishesAtOnce() {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(BuoyClient.shownOn);
    }

    @Test
    public void initFailuresOpenTheRetryDialogWhoseRetryInitsAgainAndExitFinishes() {
        // Codes 7401, 7002 and 1 each lead to the non-cancelable retry dialog, and only 7002 also
        // toasts the network message. The positive button inits again, and that second init
        // succeeds because one init uses up the failure code.
        for (int code : new int[] {7401, 7002, 1}) {
            JosAppsClient.nextFailure = code;
            InitActivity activity = startAgreed();
            AlertDialog dialog = latestAlert("未登录");
            assertFalse(shadowOf(dialog).isCancelable());
            assertNull(BuoyClient.shownOn);
            assertEquals(code == 7002, "网络异常,请检查网络状态后继续登录！".equals(ShadowToast.getTextOfLatestToast()));

            press(dialog, AlertDialog.BUTTON_POSITIVE);
            assertSame(activity, BuoyClient.shownOn);
            // The marker and the toasts are cleared so that each code is judged on its own.
            BuoyClient.shownOn = null;
            ShadowToast.reset();
        }
        // The negative button on the same dialog finishes the activity.
        JosAppsClient.nextFailure = 1;
        InitActivity activity = startAgreed();
        press(latestAlert("未登录"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledHmsUpgradeInitsAgainByItself() {
        // This code makes the activity init again by itself: no dialog appears and the retry
        // succeeds.
        JosAppsClient.nextFailure = 907135003;
        InitActivity activity = startAgreed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertSame(activity, BuoyClient.shownOn);
    }

    @Test
    public void antiAddictionExitShowsTheHealthNoticeThatOnlyQuits() {
        JosAppsClient.antiAddiction = true;
        InitActivity activity = startAgreed();
        AlertDialog dialog = latestAlert("健康上网提醒");
        assertFalse(shadowOf(dialog).isCancelable());
        // Only the positive button is visible, so leaving the app is the only way past the notice.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueButtonRunsInitAgain() {
        JosAppsClient.nextFailure = 7401;
        InitActivity activity = startAgreed();
        assertNull(BuoyClient.shownOn);

        // The layout's init button inits again, which succeeds because the single failure is
        // already used up.
        activity.findViewById(R.id.initBtn).performClick();
        StartTest.idleFor(0);
        assertSame(activity, BuoyClient.shownOn);
    }

    @Test
    public void accountPageSignsInOnStatusZeroAndGoesIntoTheGame() {
        // With no device account, setup stops at the account page. Status 0 with a display name
        // then signs in and moves on.
        InitActivity activity = startAgreed();
        answerSignInPage(activity, signInResult("{\"statusCode\":0,\"displayName\":\"玩家二\"}"));

        assertEquals("玩家二", SignInCenter.get().getAuthAccount().getDisplayName());
        StartTest.assertStarted(activity, SplashActivity.class.getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountPageResultsThatAreEmptyOrBadOnlyTipAndOtherStatusesOfferRetry() {
        // A null intent, an empty string, a missing extra and malformed JSON each keep the user on
        // the screen with a tip only: no dialog, no account, no start and no finish.
        Intent[] tipOnly = {null, signInResult(""), new Intent(), signInResult("not json")};
        for (Intent data : tipOnly) {
            InitActivity activity = startAgreed();
            answerSignInPage(activity, data);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertNull(SignInCenter.get().getAuthAccount());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }

        InitActivity activity = startAgreed();
        // Any other status, here 2001, offers the retry dialog instead.
        answerSignInPage(activity, signInResult("{\"statusCode\":2001}"));
        latestAlert("未登录");
        assertNull(SignInCenter.get().getAuthAccount());

        // Request code 1 is not the sign-in code 3000, so even a status-0 result is ignored.
        activity.onActivityResult(1, Activity.RESULT_OK, signInResult("{\"statusCode\":0}"));
        StartTest.idleFor(0);
        assertNull(SignInCenter.get().getAuthAccount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playerFailuresInitAgainOrOfferRetry() {
        AccountAuthService.deviceAccount = new AuthAccount("玩家三");
        // With 7400 and 7018 the player step recovers and still reaches the splash. With 7002 it
        // stops at the retry dialog.
        for (int code : new int[] {7400, 7018}) {
            PlayersClientImpl.nextFailure = code;
            InitActivity activity = startAgreed();
            StartTest.assertStarted(activity, SplashActivity.class.getName());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        PlayersClientImpl.nextFailure = 7002;
        InitActivity activity = startAgreed();
        latestAlert("未登录");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndACancelledCompulsoryUpdateEndsTheProcess() {
        AppUpdateClient.newerVersion = "2.0";
        startAgreed();
        // The update dialog names the new version in its message.
        AlertDialog dialog = latestAlert("发现新版本");
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2.0"));

        // Once a compulsory update is cancelled, the activity calls System.exit during setup, and
        // ExitTrap turns that call into a caught exception.
        AppUpdateClient.compulsoryUpdateCancel = true;
        ExitTrap.assertExits(InitActivityTest::startAgreed);
    }

    @Test
    public void backAsksOnceBeforeLeavingAndOtherKeysDoNot() {
        InitActivity activity = startAgreed();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A down and an up event from one back press raise a single dialog. Negative keeps the
        // activity running; positive finishes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        press(latestAlert("确定退出游戏？"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(latestAlert("确定退出游戏？"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unauthorizedLoginGetsThePlayerOrTheAccountPageAndSignOutIsLogged() {
        InitActivity activity = startAgreed();
        // Consumes the account page opened during setup, so that answerSignInPage later sees only
        // the page opened by the second unauthorizedLogin.
        shadowOf(activity).getNextStartedActivityForResult();

        AccountAuthService.deviceAccount = new AuthAccount("玩家四");
        activity.unauthorizedLogin();
        StartTest.idleFor(0);
        StartTest.assertStarted(activity, SplashActivity.class.getName());

        // signOut clears the device account and logs under TestInitActivity. With no account left,
        // unauthorizedLogin falls back to the account page, which is answered here with null.
        activity.signOut();
        StartTest.idleFor(0);
        assertNull(AccountAuthService.deviceAccount);
        assertTrue(ShadowLog.getLogsForTag("TestInitActivity").stream().anyMatch(l -> l.msg.equals("signOut Success")));

        activity.unauthorizedLogin();
        StartTest.idleFor(0);
        answerSignInPage(activity, null);
    }
}
