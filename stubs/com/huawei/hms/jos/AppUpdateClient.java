// Stand-in for the HMS update client: reports the update that a test or run sets below.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** Status extras: an update is on offer, or none is. */
    public static final int STATUS_UPDATE = 7, STATUS_NO_UPDATE = 3;
    /** The newer version on offer; null for none. */
    public static String newerVersion;
    /** Whether the player cancels that update when it is compulsory. */
    public static boolean compulsoryUpdateCancel;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        // Queries no store; the fields above decide.
        Intent intent = new Intent().putExtra("status", STATUS_NO_UPDATE);
        if (newerVersion != null) {
            intent.putExtra("status", STATUS_UPDATE)
                    .putExtra("updatesdk_update_info", new ApkUpgradeInfo(newerVersion))
                    .putExtra("compulsoryUpdateCancel", compulsoryUpdateCancel);
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(intent));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        // Ignores forceUpdate and shows a plain dialog, unlike HMS, whose dialog starts the
        // update.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + info.getVersionName())
                .setPositiveButton("确定", null)
                .show();
    }
}
