// Stand-in for the HMS rewarded ad: showing it reports opened, rewarded, then closed.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        AdParam.load(adId, () -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, listener::onRewardAdFailedToLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        listener.onRewardAdOpened();
        // Rewards at once with nothing shown; HMS rewards only after the video plays.
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
