// Stand-in for the HMS game player.
package com.huawei.hms.jos.games.player;

public class Player {
}
