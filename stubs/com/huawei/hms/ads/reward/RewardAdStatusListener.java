// Stand-in for the HMS rewarded ad show callbacks.
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdClosed();

    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdOpened();

    void onRewarded(Reward reward);
}
