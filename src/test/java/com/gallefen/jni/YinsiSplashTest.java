/*
 * Covers YinsiSplashActivity, the launcher screen. About 1.5 s after launch it shows
 * AgreementDialog, unless the isFirstUse preference already records agreement; agreeing stores the
 * flag, starts InitActivity and finishes the splash. Other tests check the age tip picked by
 * SdkConfig.AGE_SIZE, the dialog's bold closing paragraph and its refusal to be cancelled, the
 * quit button's process exit and the two document screens. Preferences carry over between launches
 * within one test, which the earlier-agreement test relies on.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallefen.jni.activity.PrivacyActivity;
import com.gallefen.jni.activity.UserActivity;
import com.gallefen.jni.dialog.AgreementDialog;
import com.welterex.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** The privacy splash, the agreement dialog and the two document screens. */
@RunWith(RobolectricTestRunner.class)
public class YinsiSplashTest {

    static AgreementDialog launchToDialog() throws Exception {
        // 1.5 s covers the delay before the dialog appears.
        StartTest.launch();
        StartTest.idleFor(1500);
        return (AgreementDialog) ShadowDialog.getLatestDialog();
    }

    static boolean agreed() {
        // Reads the flag that the agree button writes; the result is false when the flag was never
        // written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .getBoolean("isFirstUse", false);
    }

    @Test
    public void firstRunShowsTheAgreementAfterTheSplashAndAgreeGoesOnToInit() throws Exception {
        Activity splash = StartTest.launch();
        // At 1400 ms there is no dialog and at 1500 ms there is one, so the delay ends within that
        // last 100 ms.
        StartTest.idleFor(1400);
        assertNull(ShadowDialog.getLatestDialog());
        StartTest.idleFor(100);
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agreeBtn).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        StartTest.assertStarted(splash, InitActivity.class.getName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anEarlierAgreementSkipsTheDialog() throws Exception {
        launchToDialog().findViewById(R.id.agreeBtn).performClick();
        // Forgets the first run's dialog, so only a dialog from the second launch could be seen.
        ShadowDialog.reset();

        Activity splash = StartTest.launch();
        StartTest.idleFor(1500);

        assertNull(ShadowDialog.getLatestDialog());
        StartTest.assertStarted(splash, InitActivity.class.getName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingOrTurningTheSplashWithinTheDelayLeavesOneDialogOnTheLiveSplash() throws Exception {
        // A splash finished before its delay must show no dialog. A recreate within the delay must
        // leave exactly one showing dialog after both delays have passed.
        StartTest.launch().finish();
        StartTest.idleFor(1500);
        assertNull(ShadowDialog.getLatestDialog());

        ActivityController<YinsiSplashActivity> turned = Robolectric.buildActivity(YinsiSplashActivity.class).setup();
        StartTest.idleFor(500);
        turned.recreate();
        StartTest.idleFor(1500);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachAgeShowsItsOwnTipAndOtherAgesLeaveTheLayouts() throws Exception {
        // Each pair is an age and its tip drawable. Age 18 has no pair, so the view keeps what the
        // layout gives it, here no drawable.
        int[][] tips = {{8, R.drawable.tip_8}, {16, R.drawable.tip_16}};
        for (int[] tip : tips) {
            SdkConfig.AGE_SIZE = tip[0];
            ImageView ivTip = StartTest.launch().findViewById(R.id.iv_tip);
            assertEquals(tip[1], shadowOf(ivTip.getDrawable()).getCreatedFromResId());
        }
        SdkConfig.AGE_SIZE = 18;
        ImageView ivTip = StartTest.launch().findViewById(R.id.iv_tip);
        assertNull(ivTip.getDrawable());
    }

    @Test
    public void dialogShowsTitleAndBoldTailAndOnlyItsButtonsCloseIt() throws Exception {
        AgreementDialog dialog = launchToDialog();

        assertEquals("用户协议和隐私政策",
                ((TextView) dialog.findViewById(R.id.tv_sprint_title)).getText().toString());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_sprint_content)).getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // The single bold span covers characters 515 to 620 of the content, the paragraph that
        // starts with the quoted words.
        assertEquals(515, text.getSpanStart(bold[0]));
        assertEquals(620, text.getSpanEnd(bold[0]));
        assertTrue(text.toString().substring(515, 620).startsWith("如果您不同意"));

        // Neither back nor a touch outside closes the dialog; onBackPressed leaves it showing.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void quitEndsTheProcess() throws Exception {
        AgreementDialog dialog = launchToDialog();
        // Quitting ends the process without storing agreement.
        ExitTrap.assertExits(() -> dialog.findViewById(R.id.quitBtn).performClick());
        assertFalse(agreed());
    }

    @Test
    public void linksOpenTheUserAgreementAndThePrivacyPolicy() throws Exception {
        AgreementDialog dialog = launchToDialog();
        Activity splash = YinsiSplashActivity._instance;

        // Each link starts its document screen from the splash, and the dialog stays up for when
        // the user comes back.
        dialog.findViewById(R.id.tv_user).performClick();
        StartTest.assertStarted(splash, UserActivity.class.getName());
        dialog.findViewById(R.id.tv_privacy).performClick();
        StartTest.assertStarted(splash, PrivacyActivity.class.getName());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void documentScreensShowTheirTitleAndDocumentAndBackCloses() throws Exception {
        Class<?>[] screens = {UserActivity.class, PrivacyActivity.class};
        String[][] expected = {{"用户协议", "user_agreement.html"}, {"隐私政策", "privacy_policy.html"}};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(expected[i][0], ((TextView) screen.findViewById(R.id.tv_title2)).getText().toString());
            WebView webView = screen.findViewById(R.id.webview);
            assertEquals("file:///android_asset/" + expected[i][1], shadowOf(webView).getLastLoadedUrl());
            // Opening the asset proves the named file is bundled, since the shadow WebView only
            // records the URL.
            screen.getAssets().open(expected[i][1]).close();

            screen.findViewById(R.id.iv_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
