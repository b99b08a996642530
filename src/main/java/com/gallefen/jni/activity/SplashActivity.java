/*
 * Shows an HMS Ads splash ad, then hands over to the Unity game activity. onCreate loads the ad
 * for the current orientation and arms a 10-second timeout; the load-failure callback, the dismiss
 * callback, the timeout and a return to this screen all lead to jump(). hasPaused is shared by the
 * lifecycle methods and jump(). It blocks the handover while the screen is stopped, and it makes
 * jump() act only once until onRestart clears it. The SplashView is paused, resumed and destroyed
 * along with the activity.
 */
package com.gallefen.jni.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.welterex.example.R;
import com.gallefen.jni.SdkConfig;
import com.gallefen.jni.UnityApi;
import com.gallefen.jni.utils.ScreenUtils;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private String mSplashSlotId;
    private SplashView splashView;

    // 标记是否暂停
    private boolean hasPaused = false;
    // 定义开屏广告最大加载时长
    private static final int AD_TIMEOUT = 10 * 1000;
    private  static final int MSG_AD_TIMEOUT = 1001;

    /**
     * Only the MSG_AD_TIMEOUT queued in loadAd reaches this callback. Without window focus it does
     * nothing, which leaves onRestart to move on. Returning false lets the Handler also run its
     * own handleMessage, which does nothing by default.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenUtils.transparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadAd();
        initView();
    }
    public void initView() {

        TextView tvAppName = findViewById(R.id.tvAppName);
        tvAppName.setText(SdkConfig.APP_NAME);

    }

    /**
     * Locks the current rotation first, so the orientation read next stays the one the ad is
     * requested for. The slot id comes from a string resource when UnityApi's TestFlag is set, and
     * from SdkConfig otherwise.
     */
    private  void loadAd(){
        Log.i(TAG, "Start to load ad");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        int orientation = getScreenOrientation();
        // 请求广告内容和个性化广告开关。
        AdParam adParam = new AdParam.Builder().build();

        // 调用Splash广告视图的方法。
        splashView = findViewById(R.id.splash_ad_view);
        // 广告曝光事件回调对象（Optional）
        splashView.setAdDisplayListener(adDisplayListener);

        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            splashView.setSloganResId(R.drawable.default_slogan);
        } else {
            splashView.setSloganResId(R.drawable.default_slogan_landscape);
        }

        if(UnityApi.getInstance().TestFlag){
            mSplashSlotId = getString(R.string.ad_id_splash);
        }else{
            mSplashSlotId = SdkConfig.SPLASH_AD_ID;
        }


        // 设置自定义logo（Optional）
        splashView.setLogo(findViewById(R.id.logo_area));

        //音频焦点的属性（Optional）
        splashView.setAudioFocusType(1);
        // 拉取开屏广告
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // 设置横屏广告
            splashView.load(mSplashSlotId, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    adParam, splashAdLoadListener);
        } else {
            // 设置竖屏广告
            splashView.load(mSplashSlotId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    adParam, splashAdLoadListener);
        }
        Log.i(TAG, "End to load ad");
        // Any earlier timeout is dropped before a new one is queued, so only one 10000 ms
        // countdown is pending; it starts once load() returns, not when the ad appears.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);

    }

    /**
     * Maps the configuration's orientation to the ActivityInfo constant that load() expects;
     * anything other than landscape, including undefined, counts as portrait.
     */
    private int getScreenOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
    /**
     * onAdLoaded only reports; moving on is left to the dismiss or failure callback, or to the
     * timeout if neither arrives.
     */
    private SplashView.SplashAdLoadListener splashAdLoadListener =  new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdLoaded() {
            Log.i(TAG, "开屏广告 " + "onAdLoaded.");
            UnityApi.getInstance().showTip("开屏广告 " + "onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i(TAG, "开屏广告 " + "onAdFailedToLoad, errorCode: " + errorCode);
            UnityApi.getInstance().showTip("开屏广告 " + "onAdFailedToLoad, errorCode: " + errorCode);
            jump();
        }

        @Override
        public void onAdDismissed() {
            // 开屏广告展示完成回调
            Log.i(TAG, "开屏广告 " + "onAdDismissed.");
            UnityApi.getInstance().showTip("开屏广告 " + "onAdDismissed");
            jump();
        }
    };
    private SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {

        @Override
        public void onAdShowed() {
            Log.i(TAG, "开屏广告 " + "onAdShowed.");
            UnityApi.getInstance().showTip("开屏广告 " + "onAdShowed");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "开屏广告 " + "onAdClick.");
            UnityApi.getInstance().showTip("开屏广告 " + "onAdClick");
        }
    };
    /**
     * Cancels the pending timeout and sets hasPaused, so no callback can start the game while this
     * screen is stopped.
     */
    @Override
    protected void onStop() {
        Log.i(TAG, "SplashActivity onStop.");
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "SplashActivity onRestart.");
        super.onRestart();
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "SplashActivity onDestroy.");
        super.onDestroy();
        if (splashView != null) {
            splashView.destroyView();
        }
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "SplashActivity onPause.");
        super.onPause();
        if (splashView != null) {
            splashView.pauseView();
        }
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "SplashActivity onResume.");
        super.onResume();
        if (splashView != null) {
            splashView.resumeView();
        }
    }

    /**
     * hasPaused guards this method: the first call while the screen is shown sets it and starts
     * com.unity3d.player.UnityPlayerGameActivity by class name. Later calls only log. For example,
     * if the ad fails at 2 s, jump() runs then, and the 10 s timeout, if still queued, finds
     * hasPaused set and does nothing.
     */
    private void jump() {
        Log.i(TAG, "jump hasPaused: " + hasPaused);
        if (!hasPaused) {
            hasPaused = true;
            Log.i(TAG, "jump into application");

            Intent mainIntent = new Intent();
            mainIntent.setClassName(this, "com.unity3d.player.UnityPlayerGameActivity");
            startActivity(mainIntent);

            // This splash is finished 1000 ms after the game activity is started rather than at
            // once, and the posted task keeps a reference to the activity until it runs.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    SplashActivity.this.finish();
                }

            }, 1000);

        }
    }

}
