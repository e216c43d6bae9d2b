// Stand-in for Qiniu PLDroid Player: listener of player events (3 first frame rendered, 8088 loop done).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
