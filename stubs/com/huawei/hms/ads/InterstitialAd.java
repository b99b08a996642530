// Stand-in for the HMS interstitial ad: showing it reports opened, then closed.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        AdParam.load(adId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, listener::onAdFailed);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        // Nothing shows here; HMS reports closed only when the user dismisses the ad.
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
