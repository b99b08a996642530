/*
 * Shows a splash screen that, 1.5 seconds after creation, either opens a consent dialog or moves
 * on to InitActivity, depending on the boolean stored under "isFirstUse" in the "preferences"
 * file. The dialog shows a long notice and routes its two link clicks to UserActivity or
 * PrivacyActivity. The static _instance points at the most recently created splash, and the
 * delayed task and the click handlers use it to start activities. Text on this screen is kept at
 * font scale 1 through attachBaseContext, and a tip image is picked from SdkConfig.AGE_SIZE.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.example.R;
import com.gallefen.jni.activity.PrivacyActivity;
import com.gallefen.jni.activity.UserActivity;
import com.gallefen.jni.dialog.AgreementDialog;

public class YinsiSplashActivity extends Activity {
    /**
     * Set in onCreate and never cleared here; it holds the most recent instance, so code running
     * after a recreation acts on the newer activity.
     */
    public  static YinsiSplashActivity _instance;
    public SharedPreferences preferences;
    private boolean isShowedysxy;
    public TextView tvSoft;
    public ImageView ivTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yinsisplash);
        _instance = this;
        isShowedysxy = false;
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // A missing key reads as false, so on a first launch, or after app data is cleared, the
        // dialog path is taken.
        isShowedysxy = preferences.getBoolean("isFirstUse", false);

        // Runs once, 1500 ms after creation, on the thread that created this Handler, unless this
        // splash has been left or recreated by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // False shows the dialog and keeps this splash open; true hands over to
                // InitActivity and finishes this splash so Back does not return to it.
                if(!isShowedysxy){
                    showNewyszcDialog();
                    isShowedysxy = true;
                }
                else{
                    Intent mainIntent = new Intent(_instance, InitActivity.class);
                    YinsiSplashActivity._instance.startActivity(mainIntent);
                    YinsiSplashActivity._instance.finish();
                }
            }
        }, 1500);

        setTip();
    }

    /**
     * Labels the screen with SOFT_NAME and SOFT_ID separated by three spaces, and shows a tip
     * drawable for an AGE_SIZE of 8, 12 or 16; any other value leaves the image as the layout sets
     * it.
     */
    private void setTip(){
        tvSoft = findViewById(R.id.softText);
        tvSoft.setText(SdkConfig.SOFT_NAME+"   "+SdkConfig.SOFT_ID);
        ivTip = findViewById(R.id.iv_tip);
        switch (SdkConfig.AGE_SIZE){
            case 8:
                ivTip.setImageResource(R.drawable.tip_8);
                break;
            case 12:
                ivTip.setImageResource(R.drawable.tip_12);
                break;
            case 16:
                ivTip.setImageResource(R.drawable.tip_16);
                break;
            default:break;

        }
    }

    public void showNewyszcDialog() {
        SpannableString spanner = new SpannableString("欢迎使用本游戏，我们将严格遵守相关的法律法规和隐私政策以保护您的个人信息。\n为提供本游戏的基本服务，我们需要联网以及调用如下权限，部分权限会收集游戏正常运行必要的个人信息：\n\n" +
                "广告SDK可能会读取设备Android ID、IP地址，主要用于游戏内广告追踪，向您推荐个性化广告，" +
                "用于上报错误日志，便于我们分析解决游戏中出现的严重问题，用于登录验证设备合法性，用于数据分析\n\n" +
                "获取设备权限：\n" +
                "1、获取设备信息：包括IMEI、IMSI、MAC地址、Android ID、IP地址、OAID等设备ID，此权限主要用于游戏内广告追踪，向您推荐个性化广告，用于上报错误日志，便于我们分析解决游戏中出现的严重问题，用于登录验证设备合法性，用于数据分析。\n" +
                "2、获取安装应用列表信息：用于游戏安全及反外挂，保证广告正确投放。\n" +
                "3、获取存储权限：为了实现广告缓存和使用、游戏数据的保存与读取。\n" +
                "4、读取通话状态和移动网络信息：网络类型判断和网络流畅度检测。\n" +
                "5、网络访问：游戏通信，广告拉取，SDK功能性通信。\n" +
                "6、获取WiFi SSID：广告，移动分析SDK获取网络状态。\n" +
                "7、自启动或关联启动：广告SDK权限，当点击广告时触发启动或关联启动。\n\n" +
                "如果您不同意调用以上必要权限，或不同意我们收集并使用以上信息，将导致无法正常运行和使用我们的游戏。" +
                "您可以选择卸载本游戏/退出本游戏/前往游戏内“隐私政策” > “撤回同意隐私政策”关闭授权以终止对本游戏的授权。");
        // Bolds characters 515 through 619, since the end index is exclusive; editing the text
        // above shifts which characters these fixed offsets cover, and offsets past the text
        // length make setSpan throw.
        spanner.setSpan(new StyleSpan(Typeface.BOLD), 515, 620, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The listener is set before showDialog and tells the two links apart by view id; it
        // ignores any other id.
        AgreementDialog dialog = new AgreementDialog(_instance, spanner, null,"用户协议和隐私政策");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.tv_user){// 点击用户协议
                    clickNewyhxy();
                }else if(v.getId() == R.id.tv_privacy){ // 点击隐私政策
                    clickNewyszc();
                }
            }
        });
        dialog.showDialog();
    }

    /**
     * Both link handlers only start a page on top of this splash and do not finish it, so Back
     * returns here.
     */
    public  void clickNewyhxy(){
        Intent intent = new Intent(_instance, UserActivity.class);
        _instance.startActivity(intent);
    }

    public   void clickNewyszc(){
        Intent intent = new Intent(_instance, PrivacyActivity.class);
        _instance.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // 不跟随系统字体大小
        newFontScale(newBase);
    }

    /**
     * attachBaseContext runs before any resources are loaded, which applyOverrideConfiguration
     * requires; calling it later throws IllegalStateException. A null context is skipped, and no
     * override is applied.
     */
    private void newFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1;
        applyOverrideConfiguration(configuration);
    }
}
