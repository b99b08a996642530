/*
 * Gates game startup on a stored privacy consent, then runs the Huawei game SDK steps in order.
 * The steps are app init with an anti-addiction callback, an update check, the floating buoy,
 * silent sign-in with an interactive fallback, and a player lookup, followed by a hand-off to the
 * Unity or splash activity. Each step is started from the previous step's success listener, so the
 * callbacks fix the order. Failures either retry init or show a non-cancelable retry-or-exit
 * dialog. The static mActivity, set in onCreate, is the context every SDK call uses.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welterex.example.R;
import com.gallefen.jni.activity.SplashActivity;
import com.gallefen.jni.utils.SignInCenter;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.json.JSONException;

public class InitActivity extends Activity {

    /**
     * Holds the current instance from onCreate onward; the SDK clients and the navigation methods
     * take their context from it rather than from this.
     */
    public static InitActivity mActivity;
    private final static String TAG = "TestInitActivity";
    /**
     * Links the startActivityForResult call in signInNewWay to the matching branch in
     * onActivityResult; any other request code is only reported.
     */
    private static final int SIGN_IN_INTENT = 3000;
    /**
     * Written only by signOut, which rebuilds both this and mAuthManager on every call.
     */
    private AccountAuthParams mAuthParam;
    private AccountAuthService mAuthManager;
    private String openId;
    /**
     * Set true only in init's success listener; showFloatWindowNewWay shows the buoy only while it
     * is true.
     */
    private boolean hasInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_init);

        // Must be created before initAfterPrivacyAgreed, because checkUpdate hands this field to
        // the SDK as the result receiver.
        callback = new Callback(this);

        // Assigned before any init path runs, since init and checkUpdate read it as their context.
        mActivity = this;

        // 检测是否已经同意隐私政策，如果已经同意则进行初始化，否则提示并关闭页面
        if (isPrivacyAgreed()) {
            initAfterPrivacyAgreed();
        } else {
            Log.d(TAG, "用户未同意隐私政策，无法初始化");
            showTip("用户未同意隐私政策，无法初始化");
            // finish() only schedules the close; onCreate keeps running, so the continue button
            // below is still wired.
            finish();
        }

        KeepInit();

    }

    /**
     * Returns the stored flag, or false when it was never written, so a fresh install counts as
     * not agreed.
     */
    private boolean isPrivacyAgreed() {
        // 检查 SharedPreferences 来判断用户是否已经同意隐私政策
        return getSharedPreferences("preferences", MODE_PRIVATE).getBoolean("isFirstUse", false);
    }

    /**
     * init is asynchronous, so checkUpdate and the HMS and ads setup run at once without waiting
     * for its result; init's success listener calls checkUpdate a second time.
     */
    private void initAfterPrivacyAgreed() {
        // 在这里放置原来启动App时需要执行的初始化操作
        init();
        checkUpdate();
        // 初始化 HMS Core
        MyApplication.mApp.initHuaweiMobileServices();
        //初始化HMS广告
        MyApplication.mApp.initHwAds();
    }


    /**
     * Lets the user restart init by hand; each tap starts a fresh init task with its full listener
     * chain.
     */
    private void KeepInit() {
        // 点击按钮继续init
        FrameLayout initBtn = findViewById(R.id.initBtn);
        initBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTip("继续Init");

                init();
            }
        });
    }

    // 游戏初始化的代码
    public void init() {
        // These game defaults feed AppParams here; getHuaweiIdParams extends the same defaults for
        // sign-in.
        AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(mActivity);
        ResourceLoaderUtil.setmContext(mActivity);
        // The SDK calls onExit on the AntiAddictionCallback, which opens AntiDialog; that dialog's
        // only button finishes the activity.
        Task<Void> task = appsClient.init(new AppParams(params, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.d(TAG, "开启防沉迷功能，退出游戏！");
                showTip("开启防沉迷功能，退出游戏！");
                AntiDialog();
            }
        }));

        task.addOnSuccessListener(result -> {
                    Log.d(TAG, "游戏初始化成功 init success");
                    showTip("游戏初始化成功 init success");
                    checkUpdate();
                    // Must be set before showFloatWindowNewWay, which does nothing while hasInit
                    // is false.
                    hasInit = true;

                    // 初始化成功，显示浮标
                    showFloatWindowNewWay();

                    // 初始化成功，进入登录逻辑；登录前需要先进行初始化
                    signIn();
                })
                .addOnFailureListener(e -> {
                    // Only ApiException is handled; any other exception type shows no dialog and
                    // leaves the user on this screen.
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        int statusCode = apiException.getStatusCode();

                        // Status 7401 is logged as the user not having accepted the Huawei
                        // joint-operations privacy agreement; it, 7002 and any unlisted code all
                        // end at FailDialog.
                        if (statusCode == 7401) {
                            Log.d(TAG, "用户未同意华为联运隐私协议 statusCode = " + statusCode);
                            showTip("用户未同意华为联运隐私协议 statusCode = " + statusCode);
                            FailDialog();
                        } else if (statusCode == 7002) {
                            Log.d(TAG, "网络异常,请检查网络状态后继续登录！ statusCode = " + statusCode);
                            Toast.makeText(mActivity, "网络异常,请检查网络状态后继续登录！", Toast.LENGTH_SHORT).show();
                            FailDialog();
                        } else if (statusCode == 907135003) {
                            Log.d(TAG, "玩家取消HMS Core升级或组件升级 statusCode = " + statusCode);
                            showTip("玩家取消HMS Core升级或组件升级 statusCode=" +statusCode);
                            init();
                        } else {
                            Log.d(TAG, "其它错误 statusCode = " + statusCode);
                            FailDialog();
                        }
                    }
                });
    }

    // 检查更新时传入的callback
    private Callback callback;

    // 检查更新
    public void checkUpdate() {
        // The result arrives later in Callback.onUpdateInfo, which may show an update dialog or
        // end the process.
        AppUpdateClient appsClient = JosApps.getAppUpdateClient(mActivity);
        appsClient.checkAppUpdate(mActivity, callback);
    }

    // 静默登录，初始化成功后调用
    public void signIn() {
        showTip("begin login and current hasInit = " + hasInit);
        AccountAuthService service = AccountAuthManager
                .getService(mActivity, getHuaweiIdParams());
        // Silent sign-in needs no UI. On success the account is stored in SignInCenter before the
        // player lookup; any ApiException falls back to the interactive page with the same
        // parameters.
        service.silentSignIn().addOnSuccessListener(account -> {
                    // 登录成功，通过SignInCenter保存账号信息
                    Log.d(TAG, "游戏登录成功 signIn success");
                    showTip("游戏登录成功 signIn success");
                    showTip("用户名 display: " + account.getDisplayName());
                    SignInCenter.get().updateAuthAccount(account);
                    getGamePlayer();
                })
                .addOnFailureListener(e -> {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        Log.d(TAG, "游戏登录失败 init failed：" + apiException.getStatusCode());
                        showTip("游戏登录失败 signIn failed: " + apiException.getStatusCode());
                        signInNewWay(getHuaweiIdParams());
                    }
                });
    }

    // 未授权登录
    public void unauthorizedLogin(){
        // Uses ID-only parameters and, unlike signIn, does not store the account in SignInCenter
        // before fetching the player.
        AccountAuthService service = AccountAuthManager
                .getService(mActivity, getUnauthorizedAccountAuthParams());
        service.silentSignIn().addOnSuccessListener(account -> {
                    showTip("游戏登录成功 signIn success");
                    Log.d(TAG, "游戏登录成功 signIn success");
                    getGamePlayer();
                })
                .addOnFailureListener(e -> {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        Log.d(TAG, "游戏登录失败 signIn failed: " + apiException.getStatusCode());

                        showTip("游戏登录失败 signIn failed: " + apiException.getStatusCode());
                        signInNewWay(getUnauthorizedAccountAuthParams());
                    }
                });
    }

    /**
     * Requests only the account ID, without the authorization code that getHuaweiIdParams adds.
     */
    public AccountAuthParams getUnauthorizedAccountAuthParams() {
        return new AccountAuthParamsHelper()
                .setId()
                .createParams();
    }

    // 初始化成功后显示浮标
    private void showFloatWindowNewWay() {
        if (hasInit) {
            BuoyClient buoyClient = Games.getBuoyClient(mActivity);
            buoyClient.showFloatWindow();
        }
    }

    // 获取AccountAuthParams
    public AccountAuthParams getHuaweiIdParams() {
        // 首先获取游戏默认的DEFAULT_AUTH_REQUEST_PARAM_GAME
        AccountAuthParamsHelper authParamsHelper =
                new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);

        // Adds an authorization-code request on top of the game defaults; signIn and its
        // interactive fallback both use these parameters.
        authParamsHelper.setAuthorizationCode();

        return authParamsHelper.createParams();

    }

    // 通过intent激活华为账号登录页面
    public void signInNewWay(AccountAuthParams params) {
        // The page's result comes back through onActivityResult under SIGN_IN_INTENT and is parsed
        // in handleSignInResult.
        AccountAuthService service = AccountAuthManager.getService(mActivity, params);
        Intent intent = service.getSignInIntent();
        // SIGN_IN_INTENT是请求码常量，需要保持唯一性
        mActivity.startActivityForResult(intent, SIGN_IN_INTENT);
    }

    // 返回的signInResult，如果成功，可以获取AuthAccount
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data);
        } else {
            showTip("unknown requestCode in onActivityResult");
        }
    }

    // 处理登录回传结果
    private void handleSignInResult(Intent data) {
        // A null intent, or a missing or empty result string, returns early with no dialog,
        // leaving the user here with the continue button.
        if (null == data) {
            showTip("signIn intent is null");
            return;
        }
        // 获取json字符串
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            showTip("SignIn result is empty");
            return;
        }

        try {
            // Parses the JSON that the sign-in page returns; a JSONException only reaches showTip,
            // so the user sees no dialog.
            AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
            // Status 0 is success and mirrors signIn's path: store the account, then fetch the
            // player; any other status shows FailDialog.
            if (0 == signInResult.getStatus().getStatusCode()) {
                // 登录成功，通过SignInCenter保存账号信息
                showTip("登录成功 Sign in success.");
                showTip("登录成功 Sign in result: " + signInResult.toJson());
                SignInCenter.get().updateAuthAccount(signInResult.getAccount());
                getGamePlayer();
            } else {
                showTip("登录失败 Sign in failed: " + signInResult.getStatus().getStatusCode());
                FailDialog();
            }
        } catch (JSONException e) {
            showTip("Failed to convert json from signInResult.");
        }
    }

    // 获取游戏玩家信息
    public void getGamePlayer() {
        PlayersClientImpl playersClient = (PlayersClientImpl) Games.getPlayersClient(mActivity);
        // A successful player lookup is the last gate before leaving this activity through
        // JumpToGame.
        playersClient.getGamePlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                showTip("getPlayerInfo Success");

                JumpToGame();
            }
        })
                .addOnFailureListener(e -> {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        String rtnCode = "rtnCode:" + apiException.getStatusCode();

                        Log.d(TAG, "联运失败 init failed：" + rtnCode);
                        showTip("联运失败 init failed：" + rtnCode);

                        // 7400 and 7018 restart from init. 7002 and any other code offer retry or
                        // exit.
                        if (7400 == apiException.getStatusCode() || 7018 == apiException.getStatusCode()) {
                            init();
                        } else if (7002 == apiException.getStatusCode()) {
                            showTip("Network error");
                            FailDialog();
                        } else {
                            FailDialog();
                        }
                    }
                });
    }

    public void signOut() {
        // Builds parameters with ID token and access token, then stores them and the service in
        // fields; the outcome is only logged, and no navigation or SignInCenter change follows.
        mAuthParam = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAccessToken()
                .createParams();
        mAuthManager = AccountAuthManager.getService(mActivity, mAuthParam);
        Task<Void> pendingResult = mAuthManager.signOut();
        pendingResult.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 登出成功
                Log.i(TAG, "signOut Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 登出失败
                Log.i(TAG, "signOut fail");
            }
        });
    }



    /**
     * Receives update-check results and holds the activity only through a WeakReference, so a
     * pending check does not keep it reachable; once the activity has been collected, the update
     * dialog is skipped.
     */
    private static class Callback implements CheckUpdateCallBack {

        private WeakReference<Context> mContextWeakReference;

        /**
         * Callback construction method
         *
         * @param context context
         */
        public Callback(Context context) {
            mContextWeakReference = new WeakReference<Context>(context);
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // -99 is the value logged when the status or failcause extra is absent.
                Log.i(TAG, "check update status is:" + intent.getIntExtra("status", -99));
                int rst = intent.getIntExtra("failcause", -99);
                String rstMsg = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Log.i(TAG, "rtnCode = " + rst + "rtnMessage = " + rstMsg);

                // An ApkUpgradeInfo extra means a newer version exists; the SDK dialog opens only
                // while the context is still alive.
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    Context ctx = mContextWeakReference.get();
                    if (ctx != null) {
                        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(ctx);
                        appUpdateClient.showUpdateDialog(ctx, (ApkUpgradeInfo) info, false);
                    }
                    Log.i(TAG, "check update success and there is a new update");
                }
                Log.i(TAG, "check update isExit=" + isExit);
                // A true compulsoryUpdateCancel ends the whole process with System.exit(0), not
                // just this activity.
                if (isExit) {
                    System.exit(0);
                }
            }
        }

        /**
         * This and the next two store and market callbacks have empty bodies, so those outcomes
         * are ignored.
         */
        @Override
        public void onUpdateStoreError(int i) {

        }

        @Override
        public void onMarketInstallInfo(Intent intent) {

        }

        @Override
        public void onMarketStoreError(int i) {

        }

    }

    /**
     * UnityApi's TestFlag picks the target: true opens the Unity player activity, false opens the
     * splash screen.
     */
    public void JumpToGame(){
        if (UnityApi.getInstance().TestFlag){
            JumpToUnityPlayerActivity();
        }else {
            JumpToSplashActivity();
        }
    }

    public void JumpToSplashActivity(){
        Intent intent = new Intent(mActivity, SplashActivity.class);
        mActivity.startActivity(intent);
        // Finishing after the start removes this activity from the back stack, so Back from the
        // next screen does not return here.
        mActivity.finish();
    }

    public void JumpToUnityPlayerActivity(){

        Intent intent = new Intent();
        // The target is named by a string rather than a class literal, so the compiler does not
        // check that it exists.
        intent.setClassName(mActivity, "com.unity3d.player.UnityPlayerGameActivity");
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * Empty body: every tip passed here is discarded, so the Log calls beside it are the only
     * record.
     */
    public void showTip(String msg) {
    }

    public void FailDialog() {
        // Not cancelable, so Back or an outside tap cannot dismiss it; the user must choose retry,
        // which runs a full init, or exit.
        new AlertDialog.Builder(this).setTitle("未登录").setMessage("尚未获取到您的账号信息，因防沉迷要求，请在退出游戏后登录账号，重启游戏方可进行游戏！").
                setCancelable(false).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        init();
                    }
                }).setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    public void AntiDialog() {
        // Not cancelable, and its single button finishes the activity, so there is no way past it.
        new AlertDialog.Builder(this).setTitle("健康上网提醒").setMessage("根据国家新闻出版署的通知要求，未成年用户仅周五、周六、周日及法定节假日的每日20时至21时进行游戏，您当前无法访问游戏，请合理分配时间。").
                setCancelable(false).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Checks local device time and returns true only on Friday, Saturday or Sunday from 20:00 to
     * 20:59. For example, Saturday 20:30 gives true, and Saturday 21:00 gives false because hour
     * 21 fails the < 21 test. Thursday 20:30 also gives false.
     */
    private boolean isAllowedGameTime() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        boolean isAllowedDay = dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
        boolean isAllowedTime = hourOfDay >= 20 && hourOfDay < 21;

        return isAllowedDay && isAllowedTime;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back opens the exit confirmation, and it is consumed here, so key-up opens no second
        // one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // Asks for confirmation before leaving: the positive button finishes the activity, the
        // negative one only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("确定退出游戏？")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
