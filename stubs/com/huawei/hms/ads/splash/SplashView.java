// Stand-in for the HMS splash ad view: shows its slogan, and a loaded ad dismisses itself after showMillis.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;

public class SplashView extends ImageView {
    /** How long a loaded splash ad shows before it dismisses itself. */
    public static long showMillis = 3000;
    private SplashAdDisplayListener displayListener;
    private View logo;
    private int audioFocusType;
    private Runnable dismiss;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setSloganResId(int resId) {
        setImageResource(resId);
    }

    public void setLogo(View logo) {
        this.logo = logo;
    }

    public void setAudioFocusType(int audioFocusType) {
        this.audioFocusType = audioFocusType;
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        AdParam.load(adId, () -> {
            listener.onAdLoaded();
            if (displayListener != null) {
                displayListener.onAdShowed();
            }
            dismiss = listener::onAdDismissed;
            // Dismisses after a fixed time; HMS also dismisses when the user skips.
            postDelayed(dismiss, showMillis);
        }, listener::onAdFailedToLoad);
    }

    /**
     * Empty, unlike HMS, which pauses the splash ad.
     */
    public void pauseView() {
    }

    /**
     * Empty, unlike HMS, which resumes it.
     */
    public void resumeView() {
    }

    public void destroyView() {
        removeCallbacks(dismiss);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
