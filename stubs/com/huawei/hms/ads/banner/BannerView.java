// Stand-in for the HMS banner: a plain grey box of its ad size.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private String adId;
    private BannerAdSize size = BannerAdSize.BANNER_SIZE_320_50;
    /**
     * Stored but never used, so nothing refreshes, unlike HMS, which reloads the banner at this
     * interval.
     */
    private long refreshSeconds;
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
        // Grey box only; HMS draws the loaded ad.
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
        this.size = size;
    }

    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        AdParam.load(adId, listener::onAdLoaded, listener::onAdFailed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(dp(size.getWidth()), dp(size.getHeight()));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
