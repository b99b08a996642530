// Stand-in for the HMS games entry point.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.player.PlayersClientImpl;

public final class Games {

    private Games() {
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient(activity);
    }

    /**
     * Ignores the activity here, which HMS uses.
     */
    public static PlayersClientImpl getPlayersClient(Activity activity) {
        return new PlayersClientImpl();
    }
}
