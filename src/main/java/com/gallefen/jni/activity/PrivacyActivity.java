/*
 * Reuses UserActivity's screen with its own title and asset page.
 */
package com.gallefen.jni.activity;

/**
 * Shows the privacy policy from assets.
 */
public class PrivacyActivity extends UserActivity {

    public PrivacyActivity() {
        title = "隐私政策";
        page = "privacy_policy.html";
    }
}
