/*
 * Shows one bundled HTML document in a WebView under a title bar whose back icon finishes the
 * screen. Subclasses assign title and page in their constructor, which runs before onCreate reads
 * the two fields.
 */
package com.gallefen.jni.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welterex.example.R;

/**
 * Shows the user agreement from assets; PrivacyActivity shows the privacy policy the same way.
 */
public class UserActivity extends Activity {
    protected String title = "用户协议";
    protected String page = "user_agreement.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView tvTitle = findViewById(R.id.tv_title2);
        tvTitle.setText(title);
        WebView webView = findViewById(R.id.webview);
        // page is a file name under the assets folder, and the WebView loads it through this fixed
        // URL prefix.
        webView.loadUrl("file:///android_asset/" + page);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
