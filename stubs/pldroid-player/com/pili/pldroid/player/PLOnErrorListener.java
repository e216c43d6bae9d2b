// Stand-in for Qiniu PLDroid Player: listener of an error of PLMediaPlayer (-2 open failed, -3 I/O error).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
