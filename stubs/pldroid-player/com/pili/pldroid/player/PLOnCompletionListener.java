// Stand-in for Qiniu PLDroid Player: listener of playback reached the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
