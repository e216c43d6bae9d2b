// Stand-in for Qiniu PLDroid Player: listener of the source is prepared.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
