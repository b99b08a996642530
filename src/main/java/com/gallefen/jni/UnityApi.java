/*
 * Gives a game activity one shared object for showing banner, interstitial and rewarded ads
 * through the HMS Ads kit, and for showing a user agreement dialog. initGalleFenSDK must run
 * first: it stores the activity in the static mActivity that later calls use, resets the seconds
 * counter, starts the shared timer and begins loading a rewarded ad. A timer thread posts a
 * message each second to a static handler that increments timeCount. The interstitial methods
 * request an ad only once timeCount exceeds adTime, and showing an interstitial or granting a
 * reward sets the counter back to zero.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welterex.example.R;
import com.gallefen.jni.activity.PrivacyActivity;
import com.gallefen.jni.activity.UserActivity;
import com.gallefen.jni.dialog.AgreementDialog;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import java.util.Timer;
import java.util.TimerTask;

public class UnityApi {

    private static final String TAG = "UnityApi";

    /**
     * Static so that listeners and static helpers reach the same activity; set by initGalleFenSDK,
     * or by showallyszcDialog while it is still null.
     */
    public static Activity mActivity = null;
    private String mBannerSlotId = SdkConfig.BANNER_AD_ID;//Banner 广告
    private String mInterSlotId = SdkConfig.INSERT_AD_ID;//插屏普通广告
    private String mInterVideoSlotId = SdkConfig.INSERT_VIDEO_AD_ID;//插屏视频广告

    /**
     * Time in milliseconds of the last accepted click; it starts at 0, so the first call to
     * isFastClick always passes.
     */
    private static long mLastClickTime;
    private static final long CLICK_INTERVAL = 500;

    private String mRewardSlotId = SdkConfig.VIDEO_AD_ID;//激励广告
    private RewardAd rewardedAd;//激励广告

    private InterstitialAd interstitialAd;//插屏广告

    //静态计时器
    static public int timeCount;
    //广告投放条件
    static public int adTime;

    /**
     * Both are filled in by initGalleFenSDK and stay null until then.
     */
    public static SharedPreferences.Editor editor = null;
    public static SharedPreferences preferences = null;

    //计时器，每个进程只启动一次
    static Timer timer = null;

    //每秒发送一次计时消息
    static TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {

            // what = 1 is the only message code the handler acts on.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);

        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, which is the
     * thread that initializes this class, so timeCount is incremented there rather than on the
     * timer thread.
     */
    static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {

                // Counts ticks since the last reset: with the first tick at 2 s and then one per
                // second, timeCount is 31 about 32 s after init.
                timeCount++;

                Log.e("timecount == " , String.valueOf(timeCount));

            }
        }

    };



    //测试开关，为true时使用测试广告位
    public final Boolean TestFlag = false;

  //防快速点击
    protected static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A rejected call does not move mLastClickTime. With taps at 0, 400 and 800 ms, the taps
        // at 0 and 800 ms pass and the one at 400 ms is rejected.
        if (time - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    public static UnityApi getInstance(){
        // The holder class is initialized on the first call, so the single instance is created
        // lazily and only once.
        return UnityApi.UnityApiIns.INSTANCE;
    }


    //华为广告初始化
    public void initGalleFenSDK(Activity activity){
        mActivity = activity;

        SdkConfig.initSdkConfig(mActivity);

        // Private file named "preferences"; commit writes synchronously and sets isFirstUse to
        // true on every init.
        preferences =  UnityApi.mActivity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("isFirstUse", true);
        editor.commit();

        //开启硬件加速
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        //计时器清零
        timeCount=0;

        // TestFlag is a final instance field, so it is read through the singleton; adTime is the
        // threshold in seconds that the interstitial methods compare against.
        if (getInstance().TestFlag) {

            adTime = 10;

        } else {

            adTime = 30;

        }

        // This is a daemon timer: the first tick comes after 2 s, then one every 1 s. timerTask is
        // a single static instance that can be scheduled only once, so a later init keeps the
        // running timer.
        if (timer == null) {
            timer = new Timer(true);
            timer.schedule(timerTask,2000,1000);
        }

        // Needs mActivity, which is set above, because the RewardAd is built on it.
        loadRewardAd();

    }

    /*显示Banner*/
    public void addBannerAds(final Activity ttActivity) {
        try {
            // Views must be built on the UI thread. If this is called from the UI thread, run()
            // executes at once and its exceptions reach the catch below; otherwise it is posted
            // and runs later, outside the catch.
            ttActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            final RelativeLayout bottomLayout = new RelativeLayout(ttActivity);
                            //屏幕横竖屏判断
                            int orientation = ttActivity.getResources().getConfiguration().orientation;
                            // For any orientation other than portrait or landscape, bottomLayout
                            // is never attached, so the banner is created but not displayed.
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                //竖屏
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                params.bottomMargin = 0;
                                params.gravity = Gravity.CENTER | Gravity.BOTTOM;
                                ttActivity.addContentView(bottomLayout, params);

                            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                //横屏
                                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        540, ttActivity.getResources().getDisplayMetrics());

                                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                                        ttActivity.getResources().getDisplayMetrics());


                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                                params.bottomMargin = 0;
                                params.gravity = Gravity.CENTER | Gravity.BOTTOM;
                                ttActivity.addContentView(bottomLayout,params);
                            }

                            //华为Banner广告
                            BannerView bannerView = new BannerView(ttActivity);
                            if (TestFlag) {
                                bannerView.setAdId("testw6vs28auh3");
                            } else {
                                bannerView.setAdId(mBannerSlotId);
                            }
                            bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);

                            // 设置广告自动刷新的周期，单位为秒
                            bannerView.setBannerRefresh(120);
                            AdParam adParam = new AdParam.Builder().build();
                            bannerView.setAdListener(bannerAdListener);
                            bannerView.loadAd(adParam);
                            bottomLayout.addView(bannerView);
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                    }
            );
        } catch (Exception e) {
            Log.e("UnityApi", "error", e);
        }

    }

    //华为Banner广告接口
    private final AdListener bannerAdListener = new AdListener() {
        // Every callback in this listener only logs and calls showTip.
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "Banner广告加载成功");
            showTip("Banner广告加载成功");
        }

        @Override
        public void onAdFailed(int errorCode) {
            Log.d(TAG, "Banner广告加载失败：" + errorCode);
            showTip("Banner广告加载失败：" + errorCode);
        }

        @Override
        public void onAdOpened() {
            Log.d(TAG, "Banner广告打开");
            showTip("Banner广告打开");
        }

        @Override
        public void onAdClicked() {
            Log.d(TAG, "Banner广告点击");
            showTip("Banner广告点击");
        }

        @Override
        public void onAdLeave() {
            Log.d(TAG, "Banner广告离开");
            showTip("Banner广告离开");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "Banner广告关闭");
            showTip("Banner广告关闭");
        }

    };

    //华为插屏广告加载接口
    public void showInterAd(){

        // The test is strict, so with adTime 30 the first request needs 31 ticks, about 32 s after
        // init. The ad is not shown here: interAdListener shows it once it has loaded.
        if (timeCount>adTime) {


            //插屏广告
            interstitialAd = new InterstitialAd(mActivity);  // activity 为当前展示插屏的Activity
            if (TestFlag) {
                interstitialAd.setAdId("teste9ih9j0rc3");
            } else {
                interstitialAd.setAdId(mInterSlotId);
            }
            interstitialAd.setAdListener(interAdListener);
            AdParam adParam = new AdParam.Builder().build();
            interstitialAd.loadAd(adParam);

        }

    }

    /**
     * Shared by the plain and the video interstitials; because onAdLoaded calls showInterstitial,
     * loading and showing happen as one step.
     */
    private AdListener interAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // 插屏广告加载成功
            Log.d(TAG, "插屏广告加载成功");
            showTip("插屏广告加载成功");
            showInterstitial();
        }

        @Override
        public void onAdFailed(int errorCode) {
            // 插屏广告加载失败
            Log.d(TAG, "插屏广告加载失败 error code: " + errorCode);
            showTip("插屏广告加载失败 error code: " + errorCode);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // 插屏广告被关闭
            Log.d(TAG, "插屏广告 onAdClosed");
            showTip("插屏广告 onAdClosed");
        }

        @Override
        public void onAdClicked() {
            Log.d(TAG, "插屏广告 onAdClicked");
            showTip("插屏广告 onAdClicked");
            super.onAdClicked();
        }

        @Override
        public void onAdOpened() {
            Log.d(TAG, "插屏广告 onAdOpened");
            showTip("插屏广告 onAdOpened");
            super.onAdOpened();
            // 展开广告时调用
        }

    };

    /**
     * 显示插屏广告
     */
    private void showInterstitial() {
        // timeCount is reset only after show is called, so after a failed load the counter keeps
        // running and the next request tries again.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(mActivity);
            Log.d(TAG, "插屏广告展示成功");
            showTip("插屏广告展示成功");

            //计时器清零
            timeCount=0;

        } else {
            showTip("插屏广告未加载成功");

        }
    }

    //华为视频插屏广告
    public void showVideoInterAd(){

        // Same threshold and flow as showInterAd, but using the video slot id.
        if (timeCount>adTime) {

            //视频插屏广告
            interstitialAd = new InterstitialAd(mActivity);  // activity 为当前展示插屏的Activity
            if (TestFlag) {
                interstitialAd.setAdId("testb4znbuh3n2");
            } else {
                interstitialAd.setAdId(mInterVideoSlotId);
            }
            interstitialAd.setAdListener(interAdListener);
            AdParam adParam = new AdParam.Builder().build();
            interstitialAd.loadAd(adParam);

        }

    }

    //华为激励广告,加防快速点击
    public void showRewardedVideoAds(){

        // Throttles reward requests to one every 500 ms; rejected taps get a toast and load
        // nothing.
        if (isFastClick()) {
            Toast.makeText(mActivity,"点击过快，请稍后再试" , Toast.LENGTH_SHORT).show();
            return;
        }

        rewardAdShow();

    }

    private void loadRewardAd() {
        // 如果已经有了广告实例，不再重新创建。
        if (rewardedAd == null) {
            if (TestFlag) {
                rewardedAd = new RewardAd(mActivity, "testx9dtjwj8hp"); // 测试广告位
            } else {
                rewardedAd = new RewardAd(mActivity, mRewardSlotId);
            }
        }

        RewardAdLoadListener listener = new RewardAdLoadListener() {
            // 广告已加载的回调接口。
            @Override
            public void onRewardedLoaded() {
                // 广告已加载，可以展示广告。
                Log.d(TAG, "激励广告加载成功 onRewardedLoaded");
                showTip("激励广告加载成功 onRewardedLoaded");
            }

            // 广告加载失败的回调接口。
            @Override
            public void onRewardAdFailedToLoad(int i) {
                Log.d(TAG, "激励广告加载失败 errorCode is :" + i);
                showTip("激励广告加载失败 errorCode is :" + i);
            }
        };

        AdParam adParam = new AdParam.Builder().build();
        // The load runs asynchronously; the ad becomes available to rewardAdShow only after
        // onRewardedLoaded.
        rewardedAd.loadAd(adParam, listener);
    }

    private void rewardAdShow() { // 展示广告的逻辑代码。
        // rewardedAd is created in loadRewardAd, which runs from initGalleFenSDK. That call must
        // happen before any reward request.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(mActivity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    // 广告被关闭后重新加载广告。
                    Log.d(TAG, "激励广告 onRewardAdClosed");
                    showTip("激励广告 onRewardAdClosed");
                    // Reloads after closing so that the next reward request has an ad ready.
                    loadRewardAd();

                }

                @Override
                public void onRewardAdFailedToShow(int i) {
                    Log.d(TAG, "激励广告 onRewardAdFailedToShow errorCode is :" + i);
                    showTip("激励广告 onRewardAdClosed errorCode is :" + i);
                    Toast.makeText(mActivity,"暂没有广告内容，请您稍后再试！" , Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRewardAdOpened() {
                    //广告展示的回调方法。
                    Log.d(TAG, "激励广告 onRewardAdOpened");
                    showTip("激励广告 onRewardAdOpened");
                }

                @Override
                public void onRewarded(Reward reward) {
                    Log.d(TAG, "激励广告回调成功");
                    showTip("激励广告回调成功");
                    try {
                        // Looks up a public no-argument method named videoCompleteSuccess on the
                        // activity's runtime class. If the method is missing or throws, the
                        // exception is caught and timeCount is not reset, because the reset comes
                        // after invoke.
                        mActivity.getClass().getMethod("videoCompleteSuccess").invoke(mActivity);

                        timeCount = 0;
                        Log.d("timeCount", "timeCount初始化为0");

                    } catch (Exception e) {

                        Log.e("onRewarded", "error", e);
                    }
                    // Runs whether or not the invoke succeeded; after a normal watched ad,
                    // onRewardAdClosed also reloads, so loadAd can be called twice on the same
                    // instance.
                    loadRewardAd();
                    // 发放奖励的回调方法。
                }
            });
        } else {
            // Starts no new load here; only the load in init or one after a close or reward makes
            // an ad available.
            Toast.makeText(mActivity,"暂没有广告内容，请您稍后再试！" , Toast.LENGTH_SHORT).show();
        }
    }

    public void showallyszcDialog(final Activity ttActivity) {
        // Lets the dialog appear before initGalleFenSDK has run; a dialog shown first also
        // supplies the activity for the later ad calls.
        if (mActivity == null) {
            mActivity = ttActivity;
        }
        mActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        showallyszcDialogInner(ttActivity);
                    }
                }
        );

    }


    /**
     * The dialog and the activities it opens are built on mActivity; the activity parameter is not
     * used in the body.
     */
    public void showallyszcDialogInner(Activity activity) {


        String string = "欢迎使用本游戏，我们将严格遵守相关的法律法规和隐私政策以保护您的个人信息。\n为提供本游戏的基本服务，我们需要联网以及调用如下权限，部分权限会收集游戏正常运行必要的个人信息：\n\n广告SDK可能会读取设备Android ID、IP地址，主要用于游戏内广告追踪，向您推荐个性化广告，用于上报错误日志，便于我们分析解决游戏中出现的严重问题，用于登录验证设备合法性，用于数据分析\n\n获取设备权限：\n1、获取设备信息：包括IMEI、IMSI、MAC地址、Android ID、IP地址、OAID等设备ID，此权限主要用于游戏内广告追踪，向您推荐个性化广告，用于上报错误日志，便于我们分析解决游戏中出现的严重问题，用于登录验证设备合法性，用于数据分析。\n2、获取安装应用列表信息：用于游戏安全及反外挂，保证广告正确投放。\n3、获取存储权限：为了实现广告缓存和使用、游戏数据的保存与读取。\n4、读取通话状态和移动网络信息：网络类型判断和网络流畅度检测。\n5、网络访问：游戏通信，广告拉取，SDK功能性通信。\n6、获取WiFi SSID：广告，移动分析SDK获取网络状态。\n7、自启动或关联启动：广告SDK权限，当点击广告时触发启动或关联启动。\n\n如果您不同意调用以上必要权限，或不同意我们收集并使用以上信息，将导致无法正常运行和使用我们的游戏。您可以选择卸载本游戏/退出本游戏/前往游戏内“隐私政策” > “撤回同意隐私政策”关闭授权以终止对本游戏的授权。";
        //将末尾一段文字加粗显示
        SpannableString spannableString = new SpannableString(string);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        // The offsets are character indices into the string above, with the end exclusive. Editing
        // the text shifts which part is bold, and text shorter than 620 characters makes setSpan
        // throw.
        spannableString.setSpan(bss, 515, 620, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        new AgreementDialog(mActivity, spannableString,null,
                "用户协议和隐私政策")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks on views with any other id are ignored.
                        if(v.getId() == R.id.tv_user){
                            clickNewyhxy();
                        } else if (v.getId() == R.id.tv_privacy){
                            clickNewyszc();
                        }
                    }
                }).showDialog();


    }

    /**
     * Opens the user agreement screen from mActivity, which must be set before this is called.
     */
    public void clickNewyhxy(){
        Intent intent = new Intent(mActivity, UserActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Opens the privacy policy screen, with the same requirement on mActivity as clickNewyhxy.
     */
    public void clickNewyszc(){
        Intent intent = new Intent(mActivity, PrivacyActivity.class);
        mActivity.startActivity(intent);
    }


    //调试提示，当前不显示任何内容
    public void showTip(String show) {
    }

    /**
     * Holder for the singleton; class initialization by the JVM gives a single instance without
     * explicit locking.
     */
    private static class UnityApiIns {
        private static final UnityApi INSTANCE = new UnityApi();
    }




}
