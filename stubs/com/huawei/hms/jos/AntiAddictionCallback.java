// Stand-in for the HMS anti-addiction callback: the player may not play now.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
