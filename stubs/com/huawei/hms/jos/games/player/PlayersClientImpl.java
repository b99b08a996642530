// Stand-in for the HMS players client: the player is fetched unless a test or run sets a failure.
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class PlayersClientImpl {
    /** Status code that the next fetch fails with, used once; 0 for none. */
    public static int nextFailure;

    public Task<Player> getGamePlayer() {
        int code = nextFailure;
        nextFailure = 0;
        return code == 0 ? Task.of(new Player(), null) : Task.of(null, new ApiException(code));
    }
}
