// Stand-in for the HMS splash ad display callbacks.
package com.huawei.hms.ads.splash;

public interface SplashAdDisplayListener {
    void onAdShowed();

    void onAdClick();
}
