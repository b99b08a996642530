/*
 * Sets up the application in onCreate: it publishes itself through static fields and loads the
 * asset-based SDK configuration. InitActivity calls the Huawei services and ads setup through
 * mApp, and only after privacy consent.
 */
package com.gallefen.jni;

import android.app.Application;
import android.content.Context;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

public class MyApplication extends Application {
    private static final String TAG = "HonorGame";
    private static Context mContext;
    private static final int DIS_MISS_TIME = 10;

    public static MyApplication mApp;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp=this;
        mContext = this;

        SdkConfig.initSdkConfig(getApplicationContext());
    }
    /**
     * 初始化HMS
     */
    public void initHuaweiMobileServices() {
        HuaweiMobileServicesUtil.setApplication(this);
    }

    /**
     * 初始化华为广告
     */
    public void initHwAds() {
        HwAds.init(mApp);
    }


    /**
     * 获取全局Context
     */
    public static Context getContext() {
        // Null until onCreate has run.
        return mContext;
    }
}
