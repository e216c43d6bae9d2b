// Stand-in for Qiniu PLDroid Player: the states of PLMediaPlayer.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR, RECONNECTING, PLAYING_CACHE, DESTROYED
}
