// Stand-in for the Unity game activity: inits the bridge as the game does, with a button for each bridge call.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallefen.jni.UnityApi;

public class UnityPlayerGameActivity extends Activity {
    private LinearLayout buttons;
    private TextView rewardText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityApi api = UnityApi.getInstance();
        api.initGalleFenSDK(this);
        // Builds a button list, unlike Unity's activity, which renders the Unity player.
        buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        addButton("横幅广告", () -> api.addBannerAds(this));
        addButton("插屏广告", api::showInterAd);
        addButton("视频插屏广告", api::showVideoInterAd);
        addButton("激励视频", api::showRewardedVideoAds);
        addButton("用户协议和隐私政策", () -> api.showallyszcDialog(this));
        rewardText = new TextView(this);
        buttons.addView(rewardText);
        setContentView(buttons);
    }

    private void addButton(String text, Runnable bridgeCall) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> bridgeCall.run());
        buttons.addView(button);
    }

    /** The bridge calls this when a rewarded video completes: the game grants the reward. */
    public void videoCompleteSuccess() {
        rewardText.setText("奖励已发放");
    }
}
